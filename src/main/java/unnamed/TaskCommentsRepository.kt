/*
 * Runs the comment-task network calls and delivers their results through LiveData. Each method
 * passes two blocks to the inherited launch: a worker that builds request parameters and headers,
 * calls the Retrofit API and unwraps data, and a receiver that publishes the result to a LiveData
 * supplied by the caller. The constructor passes its coroutine scope and error LiveData straight
 * to BaseRepository. The methods keep no state of their own, so callers can invoke them in any
 * order.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.dordevio.cashapp.base.bean.extratask.ETaskUploadImageBean
import com.dordevio.cashapp.base.bean.task.CommentBean
import com.dordevio.cashapp.base.bean.task.TaskRewardBean
import com.dordevio.cashapp.http.client.RetrofitClient
import com.dordevio.cashapp.http.param.RequestParam
import kotlinx.coroutines.CoroutineScope

class TaskCommentsRepository(coroutineScope: CoroutineScope,errorLiveData: MutableLiveData<ApiException>): BaseRepository(coroutineScope,errorLiveData) {

    /**
     * 评论任务-获取任务详情
     */
    fun getTaskDetailList(taskId:Int,taskDetailData:MutableLiveData<CommentBean>){
       launch(
           {
               // The task id is the only input. The request body comes entirely from RequestParam.
               val submitParam = RequestParam.requestTaskDetailParam(taskId)
               // A fresh header map is fetched for every call. None is cached on the repository.
               val headMap: MutableMap<String, String> = RequestUtils.getHeaders()
               RetrofitClient.API.requestCommentDetail(submitParam,headMap).apiResult().data
           },{
               // postValue can be called from any thread. LiveData keeps only the latest value if
               // several are posted before observers run.
               taskDetailData.postValue(it)
           }
       )
    }

    /**
     * 评论任务-放弃任务(重新提交评论)
     */
    fun giveUpCommentTask(taskId:Int,resubmitData:MutableLiveData<CommentBean>){
        launch(
            {
                //构造参数
                val requestParam = RequestParam.requestResubmitComment(taskId)
                val headMap: MutableMap<String, String> = RequestUtils.getHeaders()
                // The response is unwrapped to CommentBean, the same type the detail call returns.
                RetrofitClient.API.requestGiveUpCommentTask(requestParam,headMap).apiResult().data
            },{
                resubmitData.postValue(it)
            }
        )
    }

    /**
     * 评论任务-任务奖励
     */
    fun receiveCommentTaskAward(taskId:Int,taskReward:MutableLiveData<TaskRewardBean>){
        launch(
            {
                val requestParam = RequestParam.requestTaskRewardParam(taskId)
                val headMap: MutableMap<String, String> = RequestUtils.getHeaders()
                RetrofitClient.API.requestCommentAward(requestParam,headMap).apiResult().data
            },{
                taskReward.postValue(it)
            }
        )
    }

    /**
     * 提交评论任务
     */
    fun submitCommentTask(urls:String,taskId:Int,taskReward:MutableLiveData<TaskRewardBean>){
        launch(
            {
                val requestParam = RequestParam.requestTaskSubmitComment(urls,taskId)
                val headMap: MutableMap<String, String> = RequestUtils.getHeaders()
                // The third block passed to launch is empty.
                RetrofitClient.API.requestCommentSubmitTask(requestParam,headMap).apiResult().data
            },{
                taskReward.postValue(it)
            },{
            }
        )
    }

    /**
     * 上传图片
     */

    fun uploadETaskImages(path:String,type:Int,uploadImagesData:MutableLiveData<ETaskUploadImageBean>,errorData: MutableLiveData<Int>){
            launch(
                {
                    // Wraps the single local file at path as multipart parts under the field name
                    // "files".
                    val list = RequestUtils.fileParts("files", path)
                    val headMap: MutableMap<String, String> = RequestUtils.getHeaders()
                    RetrofitClient.API.requestUpLoadCommentTaskImages(list,headMap).apiResult().data
                },{
                    // Copies the caller's type onto the result only when the result is not null.
                    it?.type = type
                    // Uses value rather than postValue, and LiveData allows setting value only on
                    // the main thread.
                    uploadImagesData.value = it
                },{
                    // On failure, errorData receives the same type value that a success would have
                    // carried.
                    errorData.value = type
                }
            )
    }


}
