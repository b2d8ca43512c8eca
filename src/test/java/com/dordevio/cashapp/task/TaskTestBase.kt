package com.dordevio.cashapp.task

import android.app.Activity
import android.content.Intent
import com.dordevio.cashapp.TestBackend
import com.dordevio.cashapp.base.bean.task.TaskInfoBean
import com.dordevio.cashapp.base.bean.task.TaskInfoItem
import com.dordevio.cashapp.base.helper.AuthDeviceHelper
import com.dordevio.cashapp.http.param.Param
import com.dordevio.cashapp.stub.StandInServer
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.UserInfoStore

/** The task screens' tests start from an authorized, logged-in user who unlocked tasks 1 and 2. */
abstract class TaskTestBase {

    /**
     * Order matters here. The backend is reset, then the device is authorized, and only once a
     * token exists is the server-side user found and changed.
     */
    @Before
    fun setUpUser() {
        TestBackend.fresh("device-1")
        AuthDeviceHelper.instance.authDevice()
        // Authorization replies asynchronously. Until the token is stored, the server has no user
        // for this device and user() would fail.
        waitFor { !UserInfoStore.token().isNullOrEmpty() }
        // Status 1 is what the server checks to treat the user as logged in. Unlocking needs it.
        user().status = 1
        listOf(1, 2).forEach { server("/cash/task/unlock", Param(taskId = it)) }
    }

    /**
     * single() fails unless exactly one server user belongs to this device.
     */
    fun user() = StandInServer.state.users.single { it.androidId == "device-1" }

    fun server(path: String, p: Param) = StandInServer.state.call(path, user().token, p, "", listOf())

    /** The row of the user's task list, as the server sends it. */
    fun item(taskId: Int): TaskInfoItem =
        (server("/cash/task/doing/list", Param(pageNum = 1)) as TaskInfoBean).items!!.single { it.taskId == taskId }

    fun waitFor(condition: () -> Boolean) = TestBackend.waitFor(timeoutMs = 20_000, condition = condition)

    /** The activity that [start] (a screen's own start) launches from another screen. */
    fun <T : Activity> launch(cls: Class<T>, start: (Activity) -> Unit): T {
        // A bare host activity only captures the intent that start() sends. The real screen is
        // then built from that intent.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(host)
        val intent: Intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(cls, intent).setup().get()
    }
}
