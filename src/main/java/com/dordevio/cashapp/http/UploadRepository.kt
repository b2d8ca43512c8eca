/*
 * Uploads a list of picked media files and hands the returned file URL back through a callback.
 * uploadFile builds a multipart body under the form key "file" and sends it with the shared
 * request headers inside BaseRepository's launch. Upload progress is logged as it arrives, and the
 * URL from the reply goes to the caller.
 */
package com.dordevio.cashapp.http

import androidx.lifecycle.MutableLiveData
import com.dordevio.cashapp.base.helper.UploadHelper
import com.dordevio.cashapp.http.client.RetrofitClient
import unnamed.LogUtils
import unnamed.RequestUtils
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.CoroutineScope
import unnamed.ApiException
import unnamed.BaseRepository

/**
 * Upload calls run in the given coroutine scope, and request failures are reported as
 * ApiException through the error LiveData handed to BaseRepository.
 */
class UploadRepository(
    coroutineScope: CoroutineScope,
    errorLiveData: MutableLiveData<ApiException>
) : BaseRepository(coroutineScope, errorLiveData) {

    fun uploadFile(resList: List<LocalMedia>, uploadSuccess: (String?) -> Unit) = launch({
        // The request block returns only the unwrapped data of the reply, and that value is what
        // the second block below receives as it.
        RetrofitClient.API.requestUpload(
            UploadHelper.getUploadMultiBodyWithCallback(
                fileKey = "file",
                resList
            ) { progress ->
                LogUtils.log("upload file progress ---> $progress")
            }, RequestUtils.getHeaders()
        ).apiResult().data
    }, {
        LogUtils.log("upload file success ---> $it")
        // it is nullable, so uploadSuccess can be called with null when the reply has no data or
        // no fileUrl.
        uploadSuccess(it?.fileUrl)
    })

}
