/*
 * Serves red-dot state and callback sending to the main screen by forwarding each call to a lazily
 * built MainRepository, which is given this ViewModel's coroutine scope and its errorLiveData.
 * observeRedDot passes redDotLiveData to the repository, and the screen reads red-dot values from
 * that LiveData.
 */
package com.dordevio.cashapp.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dordevio.cashapp.BuildConfig
import com.dordevio.cashapp.base.bean.user.RedDotBean
import com.gl.baselibrary.base.viewmodel.BaseViewModel
import unnamed.MainRepository

/**
 * 主页面的 ViewModel
 */
class MainViewModel : BaseViewModel() {
    val redDotLiveData: MutableLiveData<RedDotBean> by lazy {
        MutableLiveData()
    }

    /**
     * Built on first use, so it gets viewModelScope, which is cancelled when this ViewModel is
     * cleared.
     */
    val bridge: MainRepository by lazy {
        MainRepository(viewModelScope, errorLiveData)
    }

    fun sendCallback(callbackData: String) {
        bridge.sendCallback(callbackData)
    }

    // cn 渠道传 2，其他渠道传 1
    fun updateRedDot() {
        bridge.updateRedDot(if (BuildConfig.CHANNEL == "cn") 2 else 1)
    }

    fun observeRedDot(){
        bridge.observeRedDot(redDotLiveData)
    }


}
