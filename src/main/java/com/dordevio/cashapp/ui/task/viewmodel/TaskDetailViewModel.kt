/*
 * Loads a task's detail and submits its reward, each by forwarding to a lazily built
 * TaskDetailRepository with detailLiveData or rewardLiveData as the observed target.
 */
package com.dordevio.cashapp.ui.task.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dordevio.cashapp.base.bean.task.TaskDetailBean
import com.dordevio.cashapp.base.bean.task.TaskRewardBean
import com.gl.baselibrary.base.viewmodel.BaseViewModel

import unnamed.TaskDetailRepository

class TaskDetailViewModel : BaseViewModel() {

    /**
     * Created on first access, bound to viewModelScope and the inherited errorLiveData.
     */
    val repository: TaskDetailRepository by lazy { TaskDetailRepository(viewModelScope, errorLiveData) }

    val detailLiveData: MutableLiveData<TaskDetailBean> by lazy { MutableLiveData<TaskDetailBean>() }

    val rewardLiveData: MutableLiveData<TaskRewardBean> by lazy { MutableLiveData<TaskRewardBean>() }

    fun loadTaskDetail(taskId: Int) {
        repository.loadTaskDetail(taskId, detailLiveData)
    }

    fun submitTaskReward(taskId: Int, type: Int) {
        // type is passed through unchecked.
        repository.submitTaskReward(taskId, type, rewardLiveData)
    }

}
