/*
 * Wraps two backend calls for the transfer screen. Each call goes through the inherited launch
 * with three lambdas: the request, a handler for its data and a handler for an ApiException.
 * Results reach the caller only through the MutableLiveData it passes in, by postValue, which may
 * be called from any thread.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.dordevio.cashapp.http.client.RetrofitClient
import com.dordevio.cashapp.http.param.RequestParam
import kotlinx.coroutines.CoroutineScope

/** The transfer screen's requests: device authorization when none was made yet, then the ace uid binding. */
class TransferServiceHelper(scope: CoroutineScope, errorLiveData: MutableLiveData<ApiException>) : BaseRepository(scope, errorLiveData) {

    /**
     * Authorizes the device for the given type. On success the returned data is saved with that
     * same type before status is posted. A failure goes to result instead and saves nothing.
     */
    fun startService(type: Int, status: MutableLiveData<Unit>, result: MutableLiveData<ApiException>) {
        launch({
            RetrofitClient.API.requestAuthDevice(RequestParam.requestParamAuthDeviceParam(type), RequestUtils.getHeaders()).apiResult().data
        }, {
            saveAuthorizedDevice(it, type)
            status.postValue(Unit)
        }, {
            result.postValue(it)
        })
    }

    /**
     * Binds the ace uid. progress receives the gold from the response data, or null when that data
     * is null. Failures go to retry.
     */
    fun startServiceOfType(uid: Int, progress: MutableLiveData<Int>, retry: MutableLiveData<ApiException>) {
        launch({
            RetrofitClient.API.requestBindAce(RequestParam.requestBindAceParam(uid), RequestUtils.getHeaders()).apiResult().data
        }, {
            progress.postValue(it?.gold)
        }, {
            retry.postValue(it)
        })
    }
}
