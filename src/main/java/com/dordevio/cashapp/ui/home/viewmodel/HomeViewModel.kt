/*
 * Serves the home screen's sign-in and task data through LiveData. Each public method forwards its
 * request to a lazily built HomeRepository and hands over the LiveData that should receive the
 * result. Screens therefore observe these fields instead of reading return values.
 */
package com.dordevio.cashapp.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dordevio.cashapp.base.bean.sign.SignBean
import com.dordevio.cashapp.base.bean.task.TaskInfoBean
import com.dordevio.cashapp.base.bean.task.TaskInfoItem
import com.dordevio.cashapp.base.bean.task.TaskUnLockBean
import com.gl.baselibrary.base.viewmodel.BaseViewModel
import unnamed.HomeRepository

class HomeViewModel : BaseViewModel() {

    /**
     * Built on first use with the view model's coroutine scope and the base class's errorLiveData.
     * Repository work is cancelled when the view model is cleared, and failures arrive through
     * that shared error channel.
     */
    private val repository by lazy {
        HomeRepository(viewModelScope, errorLiveData)
    }
    var loadMode = 0
    val taskInfoLiveData by lazy { MutableLiveData<TaskInfoBean>() }
    val taskUnlockLiveData by lazy { MutableLiveData<TaskUnLockBean>() }
    val signStatusLiveData by lazy { MutableLiveData<SignBean>() }
    val signInLiveData by lazy { MutableLiveData<SignBean>() }
    fun signIn() {
        repository.signIn(signInLiveData)
    }

    fun querySignStatus() {
        repository.querySignStatus(signStatusLiveData)
    }

    /**
     * The repository request carries only page; loadMode is only recorded here for callers to read
     * back.
     */
    fun loadTaskPage(page: Int, loadMode: Int) {
        repository.loadTaskPage(page, taskInfoLiveData)
        this.loadMode = loadMode
    }

    fun unlockTask(bean: TaskInfoItem) {
        // Only the item's taskId is sent to the repository.
        repository.unlockTask(bean.taskId, taskUnlockLiveData)
    }
}
