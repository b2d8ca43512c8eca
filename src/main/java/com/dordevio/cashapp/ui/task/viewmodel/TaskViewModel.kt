package com.dordevio.cashapp.ui.task.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dordevio.cashapp.base.bean.task.TaskInfoBean
import com.gl.baselibrary.base.viewmodel.BaseViewModel

import unnamed.TaskRepository

/**
 * Keeps the item position beside the info request so that a result can be applied to the row that
 * asked for it.
 */
class TaskViewModel : BaseViewModel() {

    val repository: TaskRepository by lazy { TaskRepository(viewModelScope, errorLiveData) }

    val infoLiveData: MutableLiveData<TaskInfoBean> by lazy { MutableLiveData<TaskInfoBean>() }

    var position = 0
        private set

    /**
     * The position is overwritten on every call, so only the newest request's row is remembered.
     */
    fun updateTask(taskId: Int, p: Int) {
        repository.loadTaskInfo(taskId, infoLiveData)
        position = p
    }

}
