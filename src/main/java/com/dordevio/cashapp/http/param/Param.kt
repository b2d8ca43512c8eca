/*
 * Holds every field any request here may send, all nullable and defaulting to null except
 * taskInfoId, which defaults to 0, so each builder fills only the fields its call needs and leaves
 * the rest at their defaults.
 */
package com.dordevio.cashapp.http.param

import com.dordevio.cashapp.base.bean.user.FacebookUserBean
import com.gl.baselibrary.utils.encryp.AndroidAdsParam
import unnamed.BaseParam
import okhttp3.MultipartBody

/**
 * Instances are built in RequestParam with named arguments, one Param per request.
 */
class Param(
    val device: AndroidAdsParam? = null,
    val type: Int? = null,
    val pageNum: Int? = null,
    val loginInfo: FacebookUserBean? = null,
    val taskId: Int? = null,
    val inviteCode: String? = null,
    val itemId: String? = null,
    /** 兑现账户 */
    val payee: String? = null,
    /** 提现账户id */
    val accountId: String? = null,
    /** qrCode */
    val QRCode: String? = null,
    /** 图片 */
    val files: List<MultipartBody.Part>? = null,
    /** 任务id */
    val taskInfoId: Int = 0,
    val lvImages: String? = null,
    val aceUid: Int? = null,
    val callbackData: String? = null,
    val isResubmit:Boolean ?= null,
    val urls: String? = null
) : BaseParam()
