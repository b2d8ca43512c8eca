/*
 * Builds the device description that RequestUtils reads for every request's headers, as a new
 * AndroidAdsParam on each call. Any nullable system value becomes an empty string, so no field is
 * ever null.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import com.gl.baselibrary.utils.encryp.AndroidAdsParam

object DeviceUtils {

    @SuppressLint("HardwareIds")
    fun getAdsParam(context: Context): AndroidAdsParam = AndroidAdsParam(
        androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "",
        brand = Build.BRAND ?: "",
        model = Build.MODEL ?: "",
        osVersion = Build.VERSION.RELEASE ?: "",
        sdkInt = Build.VERSION.SDK_INT,
        appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "",
        language = LanguageUtils.getSystemLanguage(),
        packageName = context.packageName
    )
}
