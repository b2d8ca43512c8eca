package com.dordevio.cashapp.ui.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dordevio.cashapp.base.bean.invite.InviteRecordBean
import com.gl.baselibrary.base.viewmodel.BaseViewModel

import unnamed.InviteRecordRepository

class InviteRecordViewModel : BaseViewModel() {
    val service: InviteRecordRepository by lazy { InviteRecordRepository(viewModelScope, errorLiveData) }
    val recordLiveData: MutableLiveData<InviteRecordBean> by lazy { MutableLiveData<InviteRecordBean>() }
    var loadMode = 0
        private set
    /**
     * The first argument is the page requested; the second, the load mode (0 refresh, 1
     * load-more), is only stored afterwards.
     */
    fun loadRecords(page: Int, loadMode: Int) {
        service.loadRecords(page, recordLiveData)
        this.loadMode = loadMode
    }
}
