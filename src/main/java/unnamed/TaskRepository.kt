/*
 * Loads one page of the tasks the user has in progress. The page number goes into the payload and
 * RequestUtils supplies the headers. The reply's data is posted to the caller's LiveData.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.dordevio.cashapp.base.bean.task.TaskInfoBean
import com.dordevio.cashapp.http.client.RetrofitClient
import com.dordevio.cashapp.http.param.RequestParam
import kotlinx.coroutines.CoroutineScope

class TaskRepository(scope: CoroutineScope, errorLiveData: MutableLiveData<ApiException>) : BaseRepository(scope, errorLiveData) {

    /** The user's tasks in progress, page by page. */
    fun loadTaskInfo(page: Int, data: MutableLiveData<TaskInfoBean>) {
        launch({
            RetrofitClient.API.requestTaskDoingList(RequestParam.requestParamWithPageNumParam(page), RequestUtils.getHeaders()).apiResult().data
        }, { data.postValue(it) })
    }
}
