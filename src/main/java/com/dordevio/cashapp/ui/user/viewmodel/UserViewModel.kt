package com.dordevio.cashapp.ui.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dordevio.cashapp.base.bean.invite.InviteInputStatusBean
import com.dordevio.cashapp.base.bean.user.FacebookUserBean
import com.dordevio.cashapp.base.bean.user.User
import com.gl.baselibrary.base.viewmodel.BaseViewModel

import unnamed.ApiException
import unnamed.UserRepository

/**
 * Login results land in userLiveData, while resultLiveData receives an ApiException for the same
 * login call.
 */
class UserViewModel  : BaseViewModel() {
    val service: UserRepository by lazy{ UserRepository(viewModelScope, errorLiveData) }
    val userLiveData: MutableLiveData<User> by lazy { MutableLiveData<User>()  }
    /**
     * Separate from errorLiveData, so observers can react to login outcomes without handling every
     * request error.
     */
    val resultLiveData: MutableLiveData<ApiException> by lazy { MutableLiveData<ApiException>()  }
    val inviteStatusLiveData: MutableLiveData<InviteInputStatusBean> by lazy { MutableLiveData<InviteInputStatusBean>()  }

    fun loginWithFacebook(loginInfo: FacebookUserBean) {
        service.facebookLogin(loginInfo, userLiveData, resultLiveData)
    }

    /**
     * This calls service.googleLogin with the Google account in the same bean type and the same
     * LiveData pair as loginWithFacebook.
     */
    fun loginWithGoogle(loginInfo: FacebookUserBean) {
        service.googleLogin(loginInfo, userLiveData, resultLiveData)
    }

    fun fetchInviteStatus(){
        service.requestInputStatus(inviteStatusLiveData)
    }

    // The names the profile tab calls these by.
    fun fetchInviteInputStatus() = fetchInviteStatus()
    fun loginError() = resultLiveData
    fun loginUser() = userLiveData
    fun inviteInputStatus() = inviteStatusLiveData
}
