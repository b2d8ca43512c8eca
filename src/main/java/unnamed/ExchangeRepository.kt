/*
 * Holds the exchange requests: redeeming an item, the card list and the paged exchange history.
 * Each method hands BaseRepository's launch two blocks. The first sends the request with
 * RequestUtils' headers, and the second posts the result to the caller's LiveData.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.dordevio.cashapp.base.bean.exchange.ExchangeBean
import com.dordevio.cashapp.base.bean.exchange.ExchangeCardBean
import com.dordevio.cashapp.base.bean.exchange.ExchangeRecordBean
import com.dordevio.cashapp.base.result.ApiResult
import com.dordevio.cashapp.http.client.RetrofitClient
import com.dordevio.cashapp.http.param.RequestParam
import kotlinx.coroutines.CoroutineScope

class ExchangeRepository(scope: CoroutineScope, errorLiveData: MutableLiveData<ApiException>) : BaseRepository(scope, errorLiveData) {

    /** Posts the whole reply: the screens read both its data and its message. */
    fun exchange(itemId: String, voucher: String?, accountId: String, remark: String?, data: MutableLiveData<ApiResult<ExchangeBean>>) {
        launch({
            RetrofitClient.API.requestExchange(RequestParam.requestGiftCardExchange(itemId, voucher, accountId, remark), RequestUtils.getHeaders()).apiResult()
        }, { data.postValue(it) })
    }

    /**
     * Sends no payload, only the headers, and posts just the data part of the reply.
     */
    fun getCards(data: MutableLiveData<ExchangeCardBean>) {
        launch({ RetrofitClient.API.requestExchangeCards(RequestUtils.getHeaders()).apiResult().data }, { data.postValue(it) })
    }

    /**
     * Works like getCards, except that RequestParam wraps the page number into the payload.
     */
    fun getRecords(page: Int, data: MutableLiveData<ExchangeRecordBean>) {
        launch({
            RetrofitClient.API.requestExchangeRecord(RequestParam.requestParamWithPageNumParam(page), RequestUtils.getHeaders()).apiResult().data
        }, { data.postValue(it) })
    }
}
