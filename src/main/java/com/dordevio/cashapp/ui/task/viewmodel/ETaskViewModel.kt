/*
 * Exposes this screen's task requests as LiveData. Each public method forwards to a lazily built
 * ETaskRepository, handing it one of this class's LiveData fields, and the screen observes those
 * fields. No state is kept besides those fields, and no call order is enforced here. submitFirst
 * and submitImages both write into imagesLiveData, so that field alone does not show which call
 * produced a value.
 */
package com.dordevio.cashapp.ui.task.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dordevio.cashapp.base.bean.extratask.AppInfo
import com.dordevio.cashapp.base.bean.extratask.ETaskFirstSubmit
import com.dordevio.cashapp.base.bean.extratask.ETaskFollowUpAppBean
import com.dordevio.cashapp.base.bean.extratask.ETaskSourceAppBean
import com.dordevio.cashapp.base.bean.extratask.ETaskUploadImageBean
import com.gl.baselibrary.base.viewmodel.BaseViewModel

import unnamed.ETaskRepository

class ETaskViewModel : BaseViewModel() {

    /**
     * Created on first access, which binds it to viewModelScope and the inherited errorLiveData;
     * whichever method runs first builds it.
     */
    val repository: ETaskRepository by lazy { ETaskRepository(viewModelScope, errorLiveData) }

    val sourceLiveData: MutableLiveData<ETaskSourceAppBean> by lazy { MutableLiveData<ETaskSourceAppBean>() }

    val followUpLiveData: MutableLiveData<ETaskFollowUpAppBean> by lazy { MutableLiveData<ETaskFollowUpAppBean>() }

    val appListLiveData: MutableLiveData<List<AppInfo>> by lazy { MutableLiveData<List<AppInfo>>() }

    val uploadImageLiveData: MutableLiveData<ETaskUploadImageBean> by lazy { MutableLiveData<ETaskUploadImageBean>() }

    /**
     * Separate Int-typed target for upload failures, kept apart from uploadImageLiveData.
     */
    val uploadErrorLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    val imagesLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    fun submitAppList() {
        repository.getAppList(appListLiveData)
    }

    fun submitFollowUp() {
        repository.getETaskFollowUpList(followUpLiveData)
    }

    fun submitSource() {
        repository.getETaskSourceAppList(sourceLiveData)
    }

    fun submitFirst(eTaskData: ETaskFirstSubmit) {
        repository.submitFirstDayTask(eTaskData, imagesLiveData)
    }

    fun submitImages(taskId: Int, lvImages: String) {
        repository.submitFollowUpTask(taskId, lvImages, imagesLiveData)
    }

    /**
     * The index is passed through with two separate targets, uploadImageLiveData and
     * uploadErrorLiveData, so a caller can match a result to its slot.
     */
    fun uploadImage(path: String, index: Int) {
        repository.uploadETaskImages(path, index, uploadImageLiveData, uploadErrorLiveData)
    }
}
