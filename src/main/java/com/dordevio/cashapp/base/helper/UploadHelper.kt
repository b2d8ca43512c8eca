/*
 * Turns picked media into OkHttp multipart parts that report upload progress. Each LocalMedia
 * becomes one part under the same form field name. The file for each part is chosen by Android
 * version, and all parts share the one listener passed in.
 */
package com.dordevio.cashapp.base.helper

import com.dordevio.cashapp.http.listener.UploadFileRequestBodyWithProgressListener
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import unnamed.LogUtils
import okhttp3.MultipartBody
import unnamed.SDKVersionUtil

object UploadHelper {

  private fun addParameterWithProgressListener(
      fileKey: String,
      file: File,
      listener: UploadFileRequestBodyWithProgressListener.OnProgressListener
  ): MultipartBody.Part {
    val requestFile = UploadFileRequestBodyWithProgressListener(file, listener)
    // The part's filename is the file's own name, and its body is the progress-reporting wrapper
    // around the file.
    return MultipartBody.Part.createFormData(fileKey, file.name, requestFile)
  }

  private fun getFileFromPath(path: String): File {
    // No existence check is made here.
    return File(path)
  }

  /**
   * 获取上传的文件参数
   * 带监听
   */
  fun getUploadMultiBodyWithCallback(
      fileKey: String,
      resList: List<LocalMedia>,
      listener: UploadFileRequestBodyWithProgressListener.OnProgressListener,
  ): List<MultipartBody.Part>? {
    // Empty input returns null rather than an empty list, so callers must handle null.
    if (resList.isNullOrEmpty()) {
      return null
    }
    val paths = mutableListOf<MultipartBody.Part>()
    resList.forEach {
      if (it.mimeType.startsWith("image") && !it.mimeType.startsWith("gif") && !it.mimeType.startsWith("GIF") ) {
        LogUtils.log("get file path --> ${it.path}\n${it.androidQToPath}\n${it.cutPath}\n${it.realPath}\n${it.originalPath}")
        // From Android Q on, the copied androidQToPath is used, matching the picker's
        // isAndroidQTransform option. Below Q, compressPath is used, matching the picker's
        // compression there.
        val returnPath = if (SDKVersionUtil.isAndroidQ()) {
          it.androidQToPath
        } else {
          it.compressPath
        }
        paths.add(
            addParameterWithProgressListener(
                fileKey,
                getFileFromPath(returnPath),
                listener
            )
        )
      } else {
        val returnPath = if (SDKVersionUtil.isAndroidQ()) {
          it.androidQToPath
        } else {
          it.compressPath
        }
        paths.add(
            addParameterWithProgressListener(
                fileKey,
                getFileFromPath(returnPath),
                listener
            )
        )
      }
    }
    // Parts keep the order of resList, one part per item.
    return paths
  }
}
