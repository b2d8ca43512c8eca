/*
 * Holds shared UnPeekLiveData event channels, each created lazily on first access, so screens
 * sharing one ShareViewModel can post and observe gold, user-info, tab-switch, task-list and
 * status events.
 */
package com.dordevio.cashapp.base.viewmodel

import com.dordevio.cashapp.base.bean.user.FacebookUserBean
import com.dordevio.cashapp.base.bean.user.User
import com.gl.baselibrary.base.viewmodel.BaseViewModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class ShareViewModel : BaseViewModel() {

    /**
     * Unit-typed channels carry no data, so observers must reload whatever state they display.
     */
    val updateGold by lazy { UnPeekLiveData<Unit>() }

    /**
     * Unlike updateUserInfo, this carries a FacebookUserBean rather than a User.
     */
    val updateUserInfoEvent by lazy { UnPeekLiveData<FacebookUserBean>() }

    val onFirstAuthDevice by lazy { UnPeekLiveData<Unit>() }

    // 更新用户信息
    val updateUserInfo by lazy { UnPeekLiveData<User>() }

    val switchToExchangePage by lazy { UnPeekLiveData<Unit>() }

    val switchToHomeFragment by lazy { UnPeekLiveData<Unit>() }

    // 刷新主任务列表
    val updateHomeTaskList by lazy { UnPeekLiveData<Unit>() }

    // 刷新子任务列表
    val updateSubTaskList by lazy { UnPeekLiveData<Unit>() }

    val retryAutoDevice by lazy { UnPeekLiveData<Unit>() }

    val validationCode by lazy { UnPeekLiveData<Unit>() }

    val redDotStatus by lazy { UnPeekLiveData<Unit>() }

    val updateInvitationStatus by lazy { UnPeekLiveData<Unit>() }

}
