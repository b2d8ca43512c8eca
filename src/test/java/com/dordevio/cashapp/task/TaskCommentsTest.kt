package com.dordevio.cashapp.task

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dordevio.cashapp.Finger
import com.dordevio.cashapp.R
import com.dordevio.cashapp.app.App
import com.dordevio.cashapp.stub.StandInServer
import com.dordevio.cashapp.ui.task.activity.ExampleActivity
import com.dordevio.cashapp.ui.task.activity.TaskCommentsActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.DoubleUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.UserInfoStore
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TaskCommentsTest : TaskTestBase() {

    private lateinit var screen: TaskCommentsActivity
    private fun view(id: Int) = screen.findViewById<View>(id)
    private fun text(id: Int) = (view(id) as TextView).text.toString()
    /**
     * Task 2 of the server's user. The !! fails at once if there is no such task.
     */
    private fun task() = user().tasks[2]!!

    /** Opens the comment task and waits for its status screen. */
    private fun open(status: Int = 8, label: Int = R.string.receive_reward) {
        // Set on the server's record before the screen opens, so the screen shows this status when
        // it loads.
        task().commentStatus = status
        screen = launch(TaskCommentsActivity::class.java) { TaskCommentsActivity.start(it, item(2)) }
        // The label, not a request count, shows the load has finished: 8 shows receive_reward, 5
        // shows resubmit and 4 shows reward_ing.
        waitFor { text(R.id.mCommentStatus) == screen.getString(label) }
    }

    /** Taps a screenshot slot and hands the gallery's result callback image files. */
    private fun pick(slot: Int, vararg names: String) {
        // The picker keeps its last start time across tests (the test clock starts again in each).
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        // Cleared so the !! below fails if the tap did not open the picker and set a fresh
        // listener.
        PictureSelectionConfig.listener = null
        tap(slot)
        // Each name becomes a small file in the cache directory, given as both path and
        // androidQToPath.
        PictureSelectionConfig.listener!!.onResult(names.map { name ->
            val file = File(App.instance.cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3)) }
            LocalMedia().apply { path = file.path; androidQToPath = file.path }
        }.toMutableList())
    }

    /** Taps a control a second after the last tap (the screen ignores quicker ones). */
    private fun tap(id: Int) {
        // The extra 100 ms keeps each tap past the one-second guard even with timer slack.
        Thread.sleep(1100)
        // performClick skips touch handling, so this works while the refresh is still running,
        // unlike tapWord.
        view(id).performClick()
    }

    /** Taps the shown [word] as a finger does, once the refresh has ended (it takes no touch before). */
    private fun tapWord(word: String) {
        waitFor { (view(R.id.mRefreshLayout) as SmartRefreshLayout).state == RefreshState.None }
        Finger.tapWord(screen.window.decorView, word)
    }

    /** No slot shows its upload overlay (each slot holds just its image and error icon). */
    private fun uploadsDone() = listOf(R.id.mCommentsOneFl, R.id.mCommentsTwoFl).all { (view(it) as ViewGroup).childCount == 2 }

    @Test
    fun theStatusScreenShowsTheReviewToPostAndCopiesIt() {
        open()
        val review = "A calm word game with fair levels and no pushy ads. Great for a short break!"
        // The review text is the one the server holds for task 2.
        assertEquals(review, text(R.id.mCommentsContent))
        assertEquals(screen.getString(R.string.commons_submit), text(R.id.mCommentSend))
        assertEquals(View.GONE, view(R.id.mCommentAbandon).visibility)
        // Tapping the content area copies the review to the clipboard, as the clipboard check
        // below shows.
        view(R.id.contentLayout).performClick()
        val clip = (App.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(review, clip.getItemAt(0).text.toString())
    }

    @Test
    fun theExampleScreenShowsTwoScreenshots() {
        open()
        tapWord(screen.getString(R.string.comment_examples))
        // The started intent is built into the example screen by hand, since Robolectric only
        // records it.
        val example = Robolectric.buildActivity(ExampleActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        assertEquals(2, example.findViewById<Banner<*, *>>(R.id.banner).realCount)
    }

    @Test
    fun twoUploadedScreenshotsAreSubmittedForReview() {
        open()
        // With no screenshots, the submit is refused with a toast.
        tap(R.id.mCommentSend)
        assertEquals(screen.getString(R.string.e_task_please_upload_comment), ShadowToast.getTextOfLatestToast())

        // Two files picked in the first slot fill both slots: the first becomes scoreImg and the
        // second commentImg, as the assertion below checks.
        pick(R.id.mCommentsOne, "score.png", "comment.png")
        waitFor { uploadsDone() }
        tap(R.id.mCommentSend)
        // The server stores 3 once it accepts the submit.
        waitFor { task().commentStatus == 3 }
        // The two uploads run at once, so the stand-in may store either first.
        val stored = StandInServer.state.files.keys.associateBy { it.substringAfter('-') }
        // Each image URL is the server's base URL, then files/, then the stored key.
        assertEquals(listOf("score.png", "comment.png").map { StandInServer.state.baseUrl + "files/" + stored[it] },
            listOf(task().scoreImg, task().commentImg))
        waitFor { text(R.id.mCommentStatus) == screen.getString(R.string.completed) }
        // Once the task is completed, the submit button stays disabled.
        assertFalse(view(R.id.mCommentSend).isEnabled)
    }

    @Test
    fun aFailedUploadMarksItsSlotAndBlocksTheSubmit() {
        open()
        pick(R.id.mCommentsOne, "score.png", "comment.png")
        waitFor { uploadsDone() }
        StandInServer.stop()
        // With the server stopped, the second slot's upload fails. Its overlay is removed and its
        // error icon shows.
        pick(R.id.mCommentsTwo, "comment2.png")
        waitFor { uploadsDone() && view(R.id.mCommentsTwoError).visibility == View.VISIBLE }
        StandInServer.start()
        tap(R.id.mCommentSend)
        // The submit is refused locally with comment_pic_f, and the server status stays 8.
        assertEquals(screen.getString(R.string.comment_pic_f), ShadowToast.getTextOfLatestToast())
        assertEquals(8, task().commentStatus)
    }

    @Test
    fun aSubmitThatFailsCanBeSentAgain() {
        open()
        pick(R.id.mCommentsOne, "score.png", "comment.png")
        waitFor { uploadsDone() }
        StandInServer.stop()
        // Keeps this tap more than a second after the last pick's tap.
        Thread.sleep(1100)
        tapWord(screen.getString(R.string.commons_submit))
        // A failed submit enables the button again, which is what this wait detects.
        waitFor { view(R.id.mCommentSend).isEnabled }
        StandInServer.start()
        Thread.sleep(1100)
        // The same button, with the server back, now succeeds.
        tapWord(screen.getString(R.string.commons_submit))
        waitFor { task().commentStatus == 3 }
    }

    @Test
    fun aRejectedTaskIsSentAgainOnlyWithBothScreenshotsReplaced() {
        // The rejected task already holds two earlier image URLs on the server.
        task().apply { scoreImg = StandInServer.state.baseUrl + "files/old-score.png"; commentImg = StandInServer.state.baseUrl + "files/old-comment.png" }
        open(5, R.string.resubmit)
        // Only the score screenshot is replaced, which is not enough to submit again.
        pick(R.id.mCommentsOne, "score2.png")
        waitFor { uploadsDone() && view(R.id.mCommentsOneError).visibility != View.VISIBLE }
        Thread.sleep(1100)
        waitFor { (view(R.id.mRefreshLayout) as SmartRefreshLayout).state == RefreshState.None }
        // A real touch on the button, made after the pause and once the refresh has ended.
        Finger.tap(view(R.id.mCommentSend))
        assertEquals(screen.getString(R.string.comment_pic_f), ShadowToast.getTextOfLatestToast())
        // The refusal sends nothing, so the server status stays 5.
        assertEquals(5, task().commentStatus)
    }

    @Test
    fun aRejectedTaskCanBeGivenUp() {
        task().remarks = "The score screenshot is missing"
        open(5, R.string.resubmit)
        // The server's remarks for a rejected task show in countText.
        assertEquals("The score screenshot is missing", text(R.id.countText))
        tap(R.id.mCommentAbandon)
        // Giving up removes task 2 from the server user and closes the screen.
        waitFor { !user().tasks.containsKey(2) }
        waitFor { screen.isFinishing }
    }

    @Test
    fun anApprovedTaskPaysItsReward() {
        // Status 4 shows reward_ing, and the send button then claims the reward.
        open(4, R.string.reward_ing)
        tap(R.id.mCommentSend)
        waitFor { task().commentStatus == 1 }
        // The server's gold is 700 after payment. The local store catches up to it before the
        // screen finishes.
        assertEquals(700, user().gold)
        waitFor { UserInfoStore.gold() == 700 && screen.isFinishing }
    }
}
