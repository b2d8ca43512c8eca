/*
 * Loads a task's detail and claims a step's reward, posting both to the caller's LiveData. Before
 * the reward reply is posted, it is tagged with the ids the caller passed.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.dordevio.cashapp.base.bean.task.TaskDetailBean
import com.dordevio.cashapp.base.bean.task.TaskRewardBean
import com.dordevio.cashapp.http.client.RetrofitClient
import com.dordevio.cashapp.http.param.RequestParam
import kotlinx.coroutines.CoroutineScope

class TaskDetailRepository(scope: CoroutineScope, errorLiveData: MutableLiveData<ApiException>) : BaseRepository(scope, errorLiveData) {

    fun loadTaskDetail(taskId: Int, data: MutableLiveData<TaskDetailBean>) {
        launch({
            RetrofitClient.API.requestTaskDetail(RequestParam.requestTaskDetailParam(taskId), RequestUtils.getHeaders()).apiResult().data
        }, { data.postValue(it) })
    }

    /** The reward carries back the step and its type, which the screen reads. */
    fun submitTaskReward(taskInfoId: Int, type: Int, data: MutableLiveData<TaskRewardBean>) {
        launch({
            RetrofitClient.API.requestReceiveTaskReward(RequestParam.requestTaskRewardParam(taskInfoId), RequestUtils.getHeaders()).apiResult().data
        }, {
            // Copies the caller's taskInfoId and type onto the reply so the observer can tell
            // which step was rewarded. A null reply skips both and is posted as null.
            it?.taskId = taskInfoId
            it?.taskType = type
            data.postValue(it)
        })
    }
}
