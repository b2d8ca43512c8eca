package com.dordevio.cashapp.ui.task.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dordevio.cashapp.base.bean.extratask.ETaskHistoryBean
import com.gl.baselibrary.base.viewmodel.BaseViewModel

import unnamed.ETaskRecordRepository

/**
 * Holds the page-history result and the load mode (0 refresh, 1 load-more) of the most recent
 * update request.
 */
class ETaskRecordViewModel : BaseViewModel() {

    val repository: ETaskRecordRepository by lazy { ETaskRecordRepository(viewModelScope, errorLiveData) }

    val historyLiveData: MutableLiveData<ETaskHistoryBean> by lazy { MutableLiveData<ETaskHistoryBean>() }

    var loadMode = 0
        private set

    /**
     * The load mode is stored only after the load has been handed to the repository, so it always
     * names the latest request.
     */
    fun updateRecord(page: Int, loadMode: Int) {
        repository.loadHistory(page, historyLiveData)
        this.loadMode = loadMode
    }

}
