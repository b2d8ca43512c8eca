/*
 * Declares the suspend HTTP endpoints the app calls for device and social login, invite codes,
 * sign-in, task lists and rewards, comment and extra tasks, gift-card exchange and image uploads.
 * Most POST calls are form-encoded and carry their whole request in a single "param" field, so the
 * caller serializes its input into one string before calling. A few POST calls send only headers.
 * The multipart calls take a prebuilt list of parts, and requestSubmitFirstDayTask is the one call
 * that sends a @Body object. Every method suspends, so it must be called from a coroutine, as
 * UploadRepository does through launch.
 */
package com.dordevio.cashapp.http.api

import com.dordevio.cashapp.base.bean.exchange.ExchangeBean
import com.dordevio.cashapp.base.bean.exchange.ExchangeCardBean
import com.dordevio.cashapp.base.bean.exchange.ExchangeRecordBean
import com.dordevio.cashapp.base.bean.extratask.ETaskFirstSubmit
import com.dordevio.cashapp.base.bean.extratask.ETaskFollowUpAppBean
import com.dordevio.cashapp.base.bean.extratask.ETaskHistoryBean
import com.dordevio.cashapp.base.bean.extratask.ETaskSourceAppBean
import com.dordevio.cashapp.base.bean.extratask.ETaskUploadImageBean
import com.dordevio.cashapp.base.bean.invite.InviteInfoBean
import com.dordevio.cashapp.base.bean.invite.InviteInputStatusBean
import com.dordevio.cashapp.base.bean.invite.InviteRecordBean
import com.dordevio.cashapp.base.bean.invite.InviteValidationBean
import com.dordevio.cashapp.base.bean.record.GoldRecordBean
import com.dordevio.cashapp.base.bean.sign.SignBean
import com.dordevio.cashapp.base.bean.task.CommentBean
import com.dordevio.cashapp.base.bean.task.TaskDetailBean
import com.dordevio.cashapp.base.bean.task.TaskInfoBean
import com.dordevio.cashapp.base.bean.task.TaskRewardBean
import com.dordevio.cashapp.base.bean.upload.UploadFileBean
import com.dordevio.cashapp.base.bean.user.RedDotBean
import com.dordevio.cashapp.base.bean.user.UserBean
import com.dordevio.cashapp.base.result.ApiResult
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Retrofit service for the backend. Every call takes a header map, which callers fill with
 * RequestUtils.getHeaders(). Each reply is wrapped in ApiResult, so callers read the payload
 * from data after apiResult().
 */
interface Api {

    /**
     * All three sign-in calls return UserBean, so callers can handle device, Google and login
     * replies the same way.
     */
    @FormUrlEncoded
    @POST("/auth/android/device")
    suspend fun requestAuthDevice(
        @Field("param")  param: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResult<UserBean>

    @FormUrlEncoded
    @POST("/userCenter/googleLogin")
    suspend fun requestGoogleLogin(
        @Field("param") param: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResult<UserBean>

    /**
     * Posts to the general /userCenter/login path rather than a provider-specific one, using the
     * same param-plus-headers shape as Google login.
     */
    @FormUrlEncoded
    @POST("/userCenter/login")
    suspend fun requestFacebookLogin(
        @Field("param") param: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResult<UserBean>

    /**
     * One of only two GET calls; it sends nothing besides the headers.
     */
    @GET("/userCenter/can/input-code")
    suspend fun requestInviteInputStatus(
        @HeaderMap headers: Map<String, String>
    ): ApiResult<InviteInputStatusBean>

    /**
     * The payload type is nullable, so data may be null and callers must check it before reading
     * fields.
     */
    @FormUrlEncoded
    @POST("/userCenter/invite/validation")
    suspend fun requestInviteValidation(
        @Field("param") param: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResult<InviteValidationBean?>

    /**
     * UploadRepository.uploadFile passes parts built by UploadHelper under the key "file". parts
     * comes before headers yet has a default, so a caller that omits it must pass headers by name.
     */
    @Multipart
    @POST("/reward/giftCard/uploadQRcode")
    suspend fun requestUpload(
        @Part parts: List<MultipartBody.Part>? = null,
        @HeaderMap headers: Map<String, String>
    ): ApiResult<UploadFileBean>

    @GET("/reward/giftCard/list")
    suspend fun requestExchangeCards( @HeaderMap headers: Map<String, String>): ApiResult<ExchangeCardBean>

    @FormUrlEncoded
    @POST("/reward/giftCard/exchange")
    suspend fun requestExchange(
        @Field("param") param: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResult<ExchangeBean>

    /**
     * The payload is Unit?, so callers get no data back and rely only on the ApiResult wrapper.
     */
    @FormUrlEncoded
    @POST("/cdx/appsflyer/call")
    suspend fun requestAppsFlyerCall(
        @Field("param") param: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResult<Unit?>

    /**
     * requestSign and requestSignState both return SignBean and send no form fields, so the sign
     * action and the state query share one reply shape.
     */
    @POST("/userCenter/sign")
    suspend fun requestSign(@HeaderMap headers: Map<String, String>): ApiResult<SignBean>

    @POST("/userCenter/sign/state")
    suspend fun requestSignState(@HeaderMap headers: Map<String, String>): ApiResult<SignBean>

    /**
     * The red-dot state is read from a task path, not a user-center path.
     */
    @POST("/cash/task/doing/state")
    suspend fun requestRedDot(@HeaderMap headers: Map<String, String>): ApiResult<RedDotBean>

    /**
     * Record queries carry all their input inside param, as the other form calls do.
     */
    @FormUrlEncoded
    @POST("/userCenter/rewardLog")
    suspend fun requestGoldRecord(
        @Field("param") param: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResult<GoldRecordBean>

    @FormUrlEncoded
    @POST("/reward/giftCard/log")
    suspend fun requestExchangeRecord(
        @Field("param") param: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResult<ExchangeRecordBean>

    @POST("/cash/user/invite/info")
    suspend fun requestInviteInfo(@HeaderMap headers: Map<String, String>): ApiResult<InviteInfoBean>

    @FormUrlEncoded
    @POST("/cash/user/invite/log")
    suspend fun requestInviteRecord(
        @Field("param") param: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResult<InviteRecordBean>

    /**
     * requestTaskCenterList and requestTaskDoingList both return TaskInfoBean, so one model serves
     * the full list and the doing list.
     */
    @FormUrlEncoded
    @POST("/cash/task/list")
    suspend fun requestTaskCenterList(
        @Field("param") param: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResult<TaskInfoBean>

    @FormUrlEncoded
    @POST("/cash/task/detail/list")
    suspend fun requestTaskDetail(
        @Field("param") param: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResult<TaskDetailBean>

    /**
     * TaskRewardBean is also the reply of requestCommentAward and requestCommentSubmitTask, so all
     * reward claims share one shape.
     */
    @FormUrlEncoded
    @POST("/cash/task/reward")
    suspend fun requestReceiveTaskReward(
        @Field("param") param: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResult<TaskRewardBean>

    @FormUrlEncoded
    @POST("/cash/task/doing/list")
    suspend fun requestTaskDoingList(
        @Field("param") param: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResult<TaskInfoBean>

    /**
     * Binding returns the same ExchangeBean as requestExchange.
     */
    @FormUrlEncoded
    @POST("/cash/bind/ace")
    suspend fun requestBindAce(
        @Field("param") param: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResult<ExchangeBean>

    @FormUrlEncoded
    @POST("/cash/commentTask/queryOne")
    suspend fun requestCommentDetail(
        @Field("param") param: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResult<CommentBean>

    /**
     * Giving up returns CommentBean, the same type as the detail query above.
     */
    @FormUrlEncoded
    @POST("/cash/commentTask/giveUpTask")
    suspend fun requestGiveUpCommentTask(
        @Field("param") param: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResult<CommentBean>

    @FormUrlEncoded
    @POST("/cash/commentTask/sendReward")
    suspend fun requestCommentAward(
        @Field("param") param: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResult<TaskRewardBean>

    @FormUrlEncoded
    @POST("/cash/commentTask/submit")
    suspend fun requestCommentSubmitTask(
        @Field("param") param: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResult<TaskRewardBean>

    /**
     * The Unit payload means callers learn only the outcome carried by the wrapper.
     */
    @FormUrlEncoded
    @POST("/cash/task/unlock")
    suspend fun requestTaskUnLock(
        @Field("param") param: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResult<Unit>

    @FormUrlEncoded
    @POST("/cash/extra/task/history")
    suspend fun requestETaskHistory(
        @Field("param") param: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResult<ETaskHistoryBean>

    @FormUrlEncoded
    @POST("/cash/extra/task/list")
    suspend fun requestETaskFollowUpList(
        @Field("param") param: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResult<ETaskFollowUpAppBean>

    @FormUrlEncoded
    @POST("/cash/extra/task/followup")
    suspend fun requestSubmitETaskFollowUp(
        @Field("param") param: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResult<Unit>

    /**
     * This POST has no form encoding and no fields, so only the headers identify the request.
     */
    @POST("/cash/extra/task/sourceApp")
    suspend fun requestETaskSourceAppList(
        @HeaderMap headers: Map<String, String>
    ): ApiResult<ETaskSourceAppBean>

    /**
     * ETaskFirstSubmit is turned into the request body by Retrofit's converter instead of being
     * put into a param field, which is why this call is not form-encoded.
     */
    @POST("/cash/extra/task/submit")
    suspend fun requestSubmitFirstDayTask(
        @Body body: ETaskFirstSubmit,
        @HeaderMap headers: Map<String, String>
    ): ApiResult<Unit>

    /**
     * Extra-task and comment-task image uploads differ only in path. Both return
     * ETaskUploadImageBean, and parts defaults to null as in requestUpload.
     */
    @Multipart
    @POST("/cash/extra/task/upload/images")
    suspend fun requestUpLoadETaskImages(
        @Part parts: List<MultipartBody.Part>? = null,
        @HeaderMap headers: Map<String, String>
    ): ApiResult<ETaskUploadImageBean>

    @Multipart
    @POST("/cash/commentTask/upload/images")
    suspend fun requestUpLoadCommentTaskImages(
        @Part parts: List<MultipartBody.Part>? = null,
        @HeaderMap headers: Map<String, String>
    ): ApiResult<ETaskUploadImageBean>

}
