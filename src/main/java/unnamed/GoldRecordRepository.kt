/*
 * Loads one page of the gold record history. The page number goes into the request payload and
 * RequestUtils supplies the headers. Only the data part of the reply reaches the caller's
 * LiveData.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.dordevio.cashapp.base.bean.record.GoldRecordBean
import com.dordevio.cashapp.http.client.RetrofitClient
import com.dordevio.cashapp.http.param.RequestParam
import kotlinx.coroutines.CoroutineScope

class GoldRecordRepository(scope: CoroutineScope, errorLiveData: MutableLiveData<ApiException>) : BaseRepository(scope, errorLiveData) {

    fun loadRecords(page: Int, data: MutableLiveData<GoldRecordBean>) {
        launch({
            RetrofitClient.API.requestGoldRecord(RequestParam.requestParamWithPageNumParam(page), RequestUtils.getHeaders()).apiResult().data
        }, { data.postValue(it) })
    }
}
