/*
 * Builds the request headers from the stored user and the current device. It also wraps a file as
 * a multipart upload part.
 */
package unnamed

import com.dordevio.cashapp.BuildConfig
import com.dordevio.cashapp.app.App
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/** The headers every request carries, and the multipart parts of a file upload. */
object RequestUtils {

    /**
     * Builds a new map on every call, so a token saved after login is sent at once. With no stored
     * token, the token header is an empty string.
     */
    fun getHeaders(): MutableMap<String, String> {
        val device = DeviceUtils.getAdsParam(App.instance)
        return mutableMapOf(
            "token" to (UserInfoStore.token() ?: ""),
            "uid" to UserInfoStore.userId().toString(),
            "deviceId" to device.androidId,
            "versionName" to device.appVersion,
            "channel" to BuildConfig.CHANNEL,
            "lang" to device.language
        )
    }

    fun fileParts(key: String, path: String): List<MultipartBody.Part> {
        val file = File(path)
        return listOf(MultipartBody.Part.createFormData(key, file.name, file.asRequestBody("image/*".toMediaTypeOrNull())))
    }
}
