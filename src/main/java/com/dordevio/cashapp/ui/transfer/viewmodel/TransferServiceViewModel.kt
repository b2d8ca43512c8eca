package com.dordevio.cashapp.ui.transfer.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dordevio.cashapp.BuildConfig
import com.gl.baselibrary.base.viewmodel.BaseViewModel
import unnamed.ApiException
import unnamed.TransferServiceHelper

class TransferServiceViewModel : BaseViewModel() {

    val serviceHelper by lazy {
        TransferServiceHelper(viewModelScope, errorLiveData)
    }
    val statusLiveData by lazy { MutableLiveData<Unit>() }
    val resultLiveData by lazy { MutableLiveData<ApiException>() }
    val progressLiveData by lazy { MutableLiveData<Int>() }
    val retryLiveData by lazy { MutableLiveData<ApiException>() }

    fun startService() {
        // Only a channel named exactly "cn" passes 2, so this build (channel gp) passes 1; status
        // and result are posted to the two LiveData passed here.
        serviceHelper.startService(if (BuildConfig.CHANNEL == "cn") 2 else 1, statusLiveData, resultLiveData)
    }

    /**
     * Progress and retry go to their own LiveData, so observers of startService results are not
     * triggered by this call.
     */
    fun startServiceOfType(uid: Int) {
        serviceHelper.startServiceOfType(uid, progressLiveData, retryLiveData)
    }

}
