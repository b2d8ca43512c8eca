/*
 * Holds the requests and results for an exchange screen. Each public method passes its arguments
 * and one of the LiveData fields to a repository, and the repository delivers the outcome to that
 * LiveData. Both repositories are built lazily on viewModelScope and report failures to
 * errorLiveData. Upload results come back through a callback and are posted to stringLiveData.
 * Record loading uses paging fields that callers read, and nextPage and isLast they also set.
 */
package com.dordevio.cashapp.ui.exchange.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dordevio.cashapp.base.bean.exchange.ExchangeBean
import com.dordevio.cashapp.base.bean.exchange.ExchangeCardBean
import com.dordevio.cashapp.base.bean.exchange.ExchangeRecordBean
import com.dordevio.cashapp.base.result.ApiResult
import com.dordevio.cashapp.http.UploadRepository
import com.gl.baselibrary.base.viewmodel.BaseViewModel
import com.luck.picture.lib.entity.LocalMedia

import unnamed.ExchangeRepository

class ExchangeViewModel : BaseViewModel() {
    /**
     * Built on first use and tied to viewModelScope, so its coroutines are cancelled when this
     * view model is cleared. Errors go to the base class's errorLiveData.
     */
    val exchangeRepository by lazy {
        ExchangeRepository(viewModelScope, errorLiveData)
    }

    val uploadRepository by lazy {
        UploadRepository(viewModelScope, errorLiveData)
    }

    val cardLiveData by lazy { MutableLiveData<ExchangeCardBean>() }
    val stringLiveData by lazy { MutableLiveData<String>() }
    val resultLiveData by lazy { MutableLiveData<ApiResult<ExchangeBean>>() }
    val recordLiveData by lazy { MutableLiveData<ExchangeRecordBean>() }

    /**
     * Only loadRecords writes this. Other classes can read it but not assign it.
     */
    var currentPage = 0
        private set
    /**
     * Nothing in this class changes nextPage or isLast, so callers must keep them current between
     * pages.
     */
    var nextPage = 1
    var isLast = false

    fun exchange(
        itemId: String,
        voucher: String?,
        accountId: String,
        remark: String?,
    ) {
        exchangeRepository.exchange(itemId, voucher, accountId, remark, resultLiveData)
    }

    fun loadCards() {
        exchangeRepository.getCards(cardLiveData)
    }

    fun loadRecords(page: Int, type: Int) {
        // Stores the type argument itself, not a page number.
        currentPage = type
        // Type 0 uses the requested page, other types use the stored current page
        if (type == 0) {
            exchangeRepository.getRecords(page, recordLiveData)
        } else {
            // For example, loadRecords(3, 1) requests nextPage and ignores the 3.
            exchangeRepository.getRecords(nextPage, recordLiveData)
        }
    }

    fun uploadFiles(resList: List<LocalMedia>) {
        uploadRepository.uploadFile(resList) {
            // postValue is used because the callback may run off the main thread.
            stringLiveData.postValue(it)
        }
    }
}
