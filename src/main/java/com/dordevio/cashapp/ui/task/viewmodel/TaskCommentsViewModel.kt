/*
 * Exposes comment-task requests as LiveData. Each method forwards to a lazily built
 * TaskCommentsRepository, handing it one of this class's fields, and the screen observes those
 * fields. There are two TaskRewardBean fields and two CommentBean fields, so the method that was
 * called, not the value type, decides which observer fires.
 */
package com.dordevio.cashapp.ui.task.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dordevio.cashapp.base.bean.extratask.ETaskUploadImageBean
import com.dordevio.cashapp.base.bean.task.CommentBean
import com.dordevio.cashapp.base.bean.task.TaskRewardBean
import com.gl.baselibrary.base.viewmodel.BaseViewModel

import unnamed.TaskCommentsRepository

class TaskCommentsViewModel : BaseViewModel() {

    /**
     * Built on first use with viewModelScope and the inherited errorLiveData.
     */
    val repository: TaskCommentsRepository by lazy { TaskCommentsRepository(viewModelScope, errorLiveData) }

    val commentLiveData: MutableLiveData<CommentBean> by lazy { MutableLiveData<CommentBean>() }

    val uploadImageLiveData: MutableLiveData<ETaskUploadImageBean> by lazy { MutableLiveData<ETaskUploadImageBean>() }

    val uploadErrorLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    val submitRewardLiveData: MutableLiveData<TaskRewardBean> by lazy { MutableLiveData<TaskRewardBean>() }

    val replyLiveData: MutableLiveData<CommentBean> by lazy { MutableLiveData<CommentBean>() }

    val rewardLiveData: MutableLiveData<TaskRewardBean> by lazy { MutableLiveData<TaskRewardBean>() }

    fun submitComment(taskId: Int) {
        repository.getTaskDetailList(taskId, commentLiveData)
    }

    fun submitReply(commentId: Int) {
        // The result goes to replyLiveData, not commentLiveData, though both carry CommentBean.
        repository.giveUpCommentTask(commentId, replyLiveData)
    }

    fun submitReward(taskId: Int) {
        repository.receiveCommentTaskAward(taskId, submitRewardLiveData)
    }

    fun uploadImages(urls: String, taskId: Int) {
        // The result goes to rewardLiveData, while submitReward uses submitRewardLiveData.
        repository.submitCommentTask(urls, taskId, rewardLiveData)
    }

    /**
     * The index is passed with two targets, uploadImageLiveData and uploadErrorLiveData, so a
     * caller can tie each upload to its slot.
     */
    fun uploadImage(path: String, index: Int) {
        repository.uploadETaskImages(path, index, uploadImageLiveData, uploadErrorLiveData)
    }
}
