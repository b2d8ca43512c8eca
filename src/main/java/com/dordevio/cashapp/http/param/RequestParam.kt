/*
 * Turns the arguments of each API call into an encrypted request string: every function builds a
 * Param with only its own fields set and hands it to EncryptUtil, through either encryptParam or
 * encryptAnyParam depending on the call. No state is kept between calls, so the functions can be
 * called in any order.
 */
package com.dordevio.cashapp.http.param

import com.dordevio.cashapp.app.App
import com.dordevio.cashapp.base.bean.user.FacebookUserBean
import com.gl.baselibrary.utils.encryp.AndroidAdsParam
import unnamed.DeviceUtils
import unnamed.EncryptUtil

/**
 * deviceInfo is a getter, so device data is read anew on each access, and among these builders
 * only requestParamAuthDeviceParam reads it.
 */
object RequestParam {
    /** 获取设备信息 **/
    val deviceInfo: AndroidAdsParam
        get() = DeviceUtils.getAdsParam(App.instance.applicationContext)

    /**
     * 数据上传
     */
    fun requestAppsFlyerParam(callbackData: String) = EncryptUtil.encryptAnyParam(Param(callbackData = callbackData))

    /**
     * aceUid 绑定
     */
    fun requestBindAceParam(aceUid: Int) = EncryptUtil.encryptAnyParam(Param(
        aceUid = aceUid))

    fun requestCodeValidation(inviteCode: String) = EncryptUtil.encryptParam(Param(inviteCode = inviteCode))

    fun requestConfirmInfoParam(taskId: Int, lvImages: String) = EncryptUtil.encryptAnyParam(Param(taskId = taskId, lvImages = lvImages))

    /**
     * payee and qrcode pass through even when null, leaving those Param fields at their null
     * default.
     */
    fun requestGiftCardExchange(itemId: String, payee: String?, accountId: String, qrcode: String?): String =
        EncryptUtil.encryptParam(Param(itemId = itemId, payee = payee, accountId = accountId, QRCode = qrcode))


    /**
     * facebook登录
     */
    fun requestLoginParam(loginInfo: FacebookUserBean) = EncryptUtil.encryptParam(Param(loginInfo = loginInfo))

    /**
     * 设备授权参数
     */
    fun requestParamAuthDeviceParam(type: Int): String = EncryptUtil.encryptParam(Param(device = deviceInfo, type = type))

    /**
     * 只能 分页参数
     */
    fun requestParamWithPageNumParam(type: Int): String = EncryptUtil.encryptParam(Param(pageNum = type))

    /**
     * 历史重提Resubmit History
     */
    fun requestResubmitComment(taskInfoId: Int): String = EncryptUtil.encryptAnyParam(Param(taskInfoId = taskInfoId))

    /**
     * 获取任务详情
     */
    fun requestTaskDetailParam(taskId: Int): String = EncryptUtil.encryptParam(Param(taskId = taskId))

    /**
     * Fills taskInfoId, not taskId, and uses encryptParam, whereas requestResubmitComment sends
     * the same field through encryptAnyParam.
     */
    fun requestTaskRewardParam(taskInfoId: Int): String = EncryptUtil.encryptParam(Param(taskInfoId = taskInfoId))

    /**
     * 任务提交
     */
    fun requestTaskSubmitComment(urls: String, taskInfoId: Int): String = EncryptUtil.encryptParam(Param(urls = urls, taskInfoId = taskInfoId))
}
