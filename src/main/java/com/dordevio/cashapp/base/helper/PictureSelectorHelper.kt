/*
 * Opens the PictureSelector image picker with the app's theme and Glide-based engine and passes
 * the chosen items to the caller. Results arrive asynchronously through the listener. A cancel or
 * an empty result never reaches the callback, so callers receive only non-empty lists.
 */
package com.dordevio.cashapp.base.helper

import android.app.Activity
import com.dordevio.cashapp.R
import com.dordevio.cashapp.http.glide.GlImageEngine
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import unnamed.FileUtils
import unnamed.SDKVersionUtil

object PictureSelectorHelper {

    fun openGallery(activity: Activity, maxSelectNum: Int, selectionMode: Int = 2, isEnableCrop: Boolean = false, callback: (MutableList<LocalMedia>) -> Unit) {
        // Compression runs only below Android Q; on Q and above, isAndroidQTransform supplies
        // copied paths instead. Cropping, when enabled, uses a 16:9 ratio, and at least one item
        // must be picked.
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).imageEngine(GlImageEngine()).theme(R.style.CashAppPictureSelectorStyle).maxSelectNum(maxSelectNum).minSelectNum(1).imageSpanCount(4).selectionMode(selectionMode).isPreviewImage(true).isCamera(false).isZoomAnim(true).isEnableCrop(isEnableCrop).withAspectRatio(16, 9).isCompress(!SDKVersionUtil.isAndroidQ()).synOrAsy(true).compressSavePath(FileUtils.getReyTempFileDir).isAndroidQTransform(true).isGif(true).minimumCompressSize(600).forResult(object : OnResultCallbackListener<LocalMedia> {
            // Cancelling does nothing, so the callback simply never runs.
            override fun onCancel() {

            }

            override fun onResult(result: MutableList<LocalMedia>?) {
                if (!result.isNullOrEmpty()) {
                    callback.invoke(result)
                }
            }
        })
    }

}
