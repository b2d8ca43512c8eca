/*
 * Holds the home screen's requests: daily sign-in, its status, the paged task centre list and
 * unlocking a task. Sign-in and status both post a SignBean. unlockTask is the only one here that
 * gives launch an error block.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.dordevio.cashapp.base.bean.sign.SignBean
import com.dordevio.cashapp.base.bean.task.TaskInfoBean
import com.dordevio.cashapp.base.bean.task.TaskUnLockBean
import com.dordevio.cashapp.http.client.RetrofitClient
import com.dordevio.cashapp.http.param.RequestParam
import kotlinx.coroutines.CoroutineScope

class HomeRepository(scope: CoroutineScope, errorLiveData: MutableLiveData<ApiException>) : BaseRepository(scope, errorLiveData) {

    fun signIn(data: MutableLiveData<SignBean>) {
        launch({ RetrofitClient.API.requestSign(RequestUtils.getHeaders()).apiResult().data }, { data.postValue(it) })
    }

    fun querySignStatus(data: MutableLiveData<SignBean>) {
        launch({ RetrofitClient.API.requestSignState(RequestUtils.getHeaders()).apiResult().data }, { data.postValue(it) })
    }

    fun loadTaskPage(page: Int, data: MutableLiveData<TaskInfoBean>) {
        launch({
            RetrofitClient.API.requestTaskCenterList(RequestParam.requestParamWithPageNumParam(page), RequestUtils.getHeaders()).apiResult().data
        }, { data.postValue(it) })
    }

    /** unLockCode 1: unlocked; 0: the server refused; -1: the request failed (the screen toasts it). */
    fun unlockTask(taskId: Int, data: MutableLiveData<TaskUnLockBean>) {
        launch({
            // The reply is dropped; the block's value is always TaskUnLockBean(taskId, 1).
            RetrofitClient.API.requestTaskUnLock(RequestParam.requestTaskDetailParam(taskId), RequestUtils.getHeaders()).apiResult()
            TaskUnLockBean(taskId, 1)
        }, {
            data.postValue(it)
        }, {
            // Turns the failure into an unlock code. An ApiException with the local code -100
            // posts -1, and any other code posts 0. For example, task 7 failing with a server code
            // posts TaskUnLockBean(7, 0).
            data.postValue(TaskUnLockBean(taskId, if (it.getErrorCode() == -100) -1 else 0))
        }, false)
    }
}
