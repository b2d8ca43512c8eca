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
    private val errorLiveData: MutableLiveData<ApiException2>
) {

    /**
     * Maps a failure to an ApiException2; only server-sent ApiException2 keeps its own code,
     * everything else gets -100.
     */
    private fun getApiException(throwable: Throwable): ApiException2 {
        val defaultCode = -100
        return when (throwable) {
            is UnknownHostException -> ApiException2(defaultCode, BaseApplication.Companion.getInstance().getString(R.string.common_network_anomaly))
            is JSONException ->  ApiException2(defaultCode, BaseApplication.Companion.getInstance().getString(R.string.common_no_data_toast))
            is SocketTimeoutException -> ApiException2(defaultCode, BaseApplication.Companion.getInstance().getString(R.string.common_server_busy))
            is ConnectException -> ApiException2(defaultCode, BaseApplication.Companion.getInstance().getString(R.string.common_network_anomaly))
            is HttpException -> ApiException2(defaultCode, "http code ${throwable.code()}")
            is ApiException2 -> ApiException2(throwable.getErrorCode(), throwable.getErrorMessage())
            is CancellationException -> ApiException2(defaultCode, "")
            else -> ApiException2(defaultCode, BaseApplication.Companion.getInstance().getString(R.string.common_unknown_error))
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
        error: (suspend (ApiException2) -> Unit)? = null,
        showToast: Boolean = true
    ): Job = coroutineScope.launch {
        // Catches every throwable from the block, cancellation included, so launch never rethrows
        // to the scope.
        runCatching {
            withContext(Dispatchers.IO) {
                block()
            }
        }.onSuccess { t ->
            // A null result is reported as a null error
            if (t == null) {
                errorLiveData.postValue(null)
            } else {
                success?.invoke(t)
            }
        }.onFailure { e ->
            val apiException = getApiException(e)
            LogUtils.log("get api exception ---> ${e.message}")
            // The caller's error handler runs before the toast and before errorLiveData is
            // updated.
            error?.invoke(apiException)
            if (showToast) {
                val message = apiException.getErrorMessage()
                if (!message.isNullOrEmpty()) {
                    ToastUtils.show(message)
                }
            }
            // Posted even when a custom error handler ran or the toast was suppressed.
            errorLiveData.postValue(apiException)
        }
    }

}
