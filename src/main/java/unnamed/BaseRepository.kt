/*
 * Runs suspend work on Dispatchers.IO inside a coroutine scope owned by the caller and turns
 * failures into ApiException values. launch is the handled path: the block's result goes to the
 * success callback, while any thrown error is mapped by getApiException, passed to the error
 * callback, optionally toasted, then posted to the shared errorLiveData. async skips all of this,
 * so its failures surface only when the Deferred is awaited.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.gl.baselibrary.R
import com.gl.baselibrary.base.application.BaseApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

open class BaseRepository(
    private val coroutineScope: CoroutineScope,
    private val errorLiveData: MutableLiveData<ApiException>
) {

    /**
     * Maps a failure to an ApiException; only server-sent ApiException keeps its own code,
     * everything else gets -100.
     */
    private fun getApiException(throwable: Throwable): ApiException {
        val defaultCode = -100
        return when (throwable) {
            is UnknownHostException -> ApiException(defaultCode, BaseApplication.Companion.getInstance().getString(R.string.common_network_anomaly))
            is JSONException ->  ApiException(defaultCode, BaseApplication.Companion.getInstance().getString(R.string.common_no_data_toast))
            is SocketTimeoutException -> ApiException(defaultCode, BaseApplication.Companion.getInstance().getString(R.string.common_server_busy))
            is ConnectException -> ApiException(defaultCode, BaseApplication.Companion.getInstance().getString(R.string.common_network_anomaly))
            is HttpException -> ApiException(defaultCode, "http code ${throwable.code()}")
            is ApiException -> ApiException(throwable.getErrorCode(), throwable.getErrorMessage())
            is CancellationException -> ApiException(defaultCode, "")
            else -> ApiException(defaultCode, BaseApplication.Companion.getInstance().getString(R.string.common_unknown_error))
        }
    }

    fun <T> async(
        block: suspend () -> T
    ): Deferred<T> = coroutineScope.async {
        // Runs the block on Dispatchers.IO while the returned Deferred stays owned by the
        // repository's scope.
        withContext(Dispatchers.IO) {
            block()
        }
    }

    fun <T> launch(
        block: suspend () -> T,
        success: (suspend (T) -> Unit)? = null,
        error: (suspend (ApiException) -> Unit)? = null,
        showToast: Boolean = true
    ): Job = coroutineScope.launch {
        // runCatching also catches cancellation, so cancelling the Job still runs the failure path
        // and posts to errorLiveData.
        runCatching {
            withContext(Dispatchers.IO) {
                block()
            }
        }.onSuccess { t ->
            // A null result is reported as a null error
            if (t == null) {
                errorLiveData.postValue(null)
            } else {
                // Runs on the scope's own dispatcher, not IO, because withContext has already
                // returned.
                success?.invoke(t)
            }
        }.onFailure { e ->
            val apiException = getApiException(e)
            LogUtils.log("get api exception ---> ${e.message}")
            // The error callback runs first; the toast and the LiveData post happen whether or not
            // it is supplied.
            error?.invoke(apiException)
            if (showToast) {
                val message = apiException.getErrorMessage()
                if (!message.isNullOrEmpty()) {
                    ToastUtils.show(message)
                }
            }
            // postValue can be called from any thread; if several values are posted before the
            // main thread handles them, observers see only the last.
            errorLiveData.postValue(apiException)
        }
    }

}
