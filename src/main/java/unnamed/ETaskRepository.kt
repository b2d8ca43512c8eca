/*
 * Loads and submits extra-task data: each method hands launch a block that reads installed app
 * info or calls the API, plus a callback that publishes the result to a LiveData supplied by the
 * caller. API calls attach RequestUtils headers and unwrap the response with apiResult. List
 * fetches and the upload publish its data, while the submits publish only its message. The image
 * upload also passes a third callback that reports which upload type failed.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.dordevio.cashapp.app.App
import com.dordevio.cashapp.base.bean.extratask.AppInfo
import com.dordevio.cashapp.base.bean.extratask.ETaskFirstSubmit
import com.dordevio.cashapp.base.bean.extratask.ETaskFollowUpAppBean
import com.dordevio.cashapp.base.bean.extratask.ETaskSourceAppBean
import com.dordevio.cashapp.base.bean.extratask.ETaskUploadImageBean
import com.dordevio.cashapp.base.helper.JumpHelper
import com.dordevio.cashapp.http.client.RetrofitClient
import com.dordevio.cashapp.http.param.RequestParam
import kotlinx.coroutines.CoroutineScope

class ETaskRepository (scope: CoroutineScope, errorLiveData: MutableLiveData<ApiException> ) : BaseRepository(scope, errorLiveData) {
    fun getAppList(appList:MutableLiveData<List<AppInfo>>){
        launch({
            // Reads app info locally through JumpHelper, so this is the only method here that
            // makes no API request.
            JumpHelper.getAppInfo(App.instance.applicationContext)
        },{

            appList.postValue(it)
        })
    }

    fun getETaskFollowUpList(followUpAppData:MutableLiveData<ETaskFollowUpAppBean>){
        launch({
            // Always requests page 1 through requestParamWithPageNumParam(1), so later pages are
            // never fetched by this method.
            RetrofitClient.API.requestETaskFollowUpList(RequestParam.requestParamWithPageNumParam(1), RequestUtils.getHeaders()).apiResult().data
        },{
            followUpAppData.postValue(it)
        })
    }

    fun getETaskSourceAppList(sourceAppData:MutableLiveData<ETaskSourceAppBean>){
        launch({
            RetrofitClient.API.requestETaskSourceAppList(RequestUtils.getHeaders()).apiResult().data
        },{
            sourceAppData.postValue(it)
        })
    }

    fun submitFirstDayTask(eTaskData: ETaskFirstSubmit, submitInfoData:MutableLiveData<String>) {
        launch({
            // Publishes the response message rather than its data, so observers receive a status
            // string.
            RetrofitClient.API.requestSubmitFirstDayTask(eTaskData,RequestUtils.getHeaders()).apiResult()
        },{
            submitInfoData.postValue(it.message)
        })
    }

    fun submitFollowUpTask(taskId: Int, lvImages: String, submitInfoData:MutableLiveData<String>) {
        launch({
            RetrofitClient.API.requestSubmitETaskFollowUp(RequestParam.requestConfirmInfoParam(taskId, lvImages), RequestUtils.getHeaders()).apiResult()
        },{
            submitInfoData.postValue(it.message)
        })
    }

    /**
     * The type value travels with the request only through the callbacks, which lets several
     * uploads share one pair of LiveData objects.
     */
    fun uploadETaskImages(path:String,type:Int, uploadImagesData:MutableLiveData<ETaskUploadImageBean>, errorData:MutableLiveData<Int>) {
        launch({
            RetrofitClient.API.requestUpLoadETaskImages(RequestUtils.fileParts("files",path), RequestUtils.getHeaders()).apiResult().data
        },{
            // Stamps the caller's type onto the result so observers can tell which upload
            // finished, and a null result skips the stamp.
            it?.type = type
            uploadImagesData.value = it
        },{
            // On failure, publishes the type so the caller knows which image upload failed.
            errorData.value = type
        })
    }
}
