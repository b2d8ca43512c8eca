package com.dordevio.cashapp.ui.task.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dordevio.cashapp.base.bean.task.TaskInfoBean
import com.gl.baselibrary.base.viewmodel.BaseViewModel

import unnamed.TaskRepository

/**
 * Keeps the load mode (0 refresh, 1 load-more) beside the info request so that a result can be
 * told apart as a first page or a next one.
 */
class TaskViewModel : BaseViewModel() {

    val repository: TaskRepository by lazy { TaskRepository(viewModelScope, errorLiveData) }

    val infoLiveData: MutableLiveData<TaskInfoBean> by lazy { MutableLiveData<TaskInfoBean>() }

    var loadMode = 0
        private set

    /**
     * The load mode is overwritten on every call, so only the newest request's mode is remembered.
     */
    fun updateTask(page: Int, loadMode: Int) {
        repository.loadTaskInfo(page, infoLiveData)
        this.loadMode = loadMode
    }

}
