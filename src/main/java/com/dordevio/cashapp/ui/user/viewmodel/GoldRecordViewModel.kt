/*
 * Fetches pages of gold records through GoldRecordRepository into recordLiveData, with failures
 * reported to the errorLiveData inherited from BaseViewModel. loadPage chooses between refreshing
 * and paging forward and stores its last argument in page.
 */
package com.dordevio.cashapp.ui.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dordevio.cashapp.base.bean.record.GoldRecordBean
import com.gl.baselibrary.base.viewmodel.BaseViewModel

import unnamed.GoldRecordRepository

class GoldRecordViewModel : BaseViewModel() {
    val service: GoldRecordRepository by lazy { GoldRecordRepository(viewModelScope, errorLiveData) }
    val recordLiveData: MutableLiveData<GoldRecordBean> by lazy { MutableLiveData<GoldRecordBean>() }
    var page = 0
        private set
    var loading = false
    var pageNumber = 1

    // page 0 requests the first page again, anything else requests the next page
    fun loadPage(page: Int) {
        this.page = page
        if (page == 0) {
            service.loadRecords(1, recordLiveData)
        } else {
            // Pre-increment: pageNumber starts at 1, so the first non-zero call requests page 2.
            service.loadRecords(++pageNumber, recordLiveData)
        }

    }
}
