package com.dordevio.cashapp.ui.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dordevio.cashapp.base.bean.invite.InviteRecordBean
import com.gl.baselibrary.base.viewmodel.BaseViewModel

import unnamed.InviteRecordRepository

class InviteRecordViewModel : BaseViewModel() {
    val service: InviteRecordRepository by lazy { InviteRecordRepository(viewModelScope, errorLiveData) }
    val recordLiveData: MutableLiveData<InviteRecordBean> by lazy { MutableLiveData<InviteRecordBean>() }
    var currentPage = 0
        private set
    /**
     * The first argument is the page requested; the second is only stored afterwards in
     * currentPage, so the two may differ.
     */
    fun loadRecords(currentPage: Int, page: Int) {
        service.loadRecords(currentPage, recordLiveData)
        this.currentPage = page
    }
}
