/*
 * Passes invite-code requests to InviteCodeRepository, which is given viewModelScope and the
 * inherited errorLiveData for failures. Results arrive asynchronously in the two LiveData fields,
 * so callers observe those rather than reading return values.
 */
package com.dordevio.cashapp.ui.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dordevio.cashapp.base.bean.invite.InviteInputStatusBean
import com.dordevio.cashapp.base.bean.invite.InviteValidationBean
import com.gl.baselibrary.base.viewmodel.BaseViewModel

import unnamed.InviteCodeRepository

class InviteCodeInputDialogViewModel : BaseViewModel() {
    val service : InviteCodeRepository by lazy{ InviteCodeRepository(viewModelScope, errorLiveData)  }
    val validationLiveData: MutableLiveData<InviteValidationBean> by lazy{ MutableLiveData<InviteValidationBean>() }
    val inputStatusLiveData: MutableLiveData<InviteInputStatusBean> by lazy{ MutableLiveData<InviteInputStatusBean>() }


    /**
     * The status lands in inputStatusLiveData.
     */
    fun checkInviteStatus(){
        service.checkInviteStatus(inputStatusLiveData)
    }

    /**
     * The code is forwarded unchanged, and the outcome lands in validationLiveData.
     */
    fun validateInviteCode(inviteCode:String){
        service.validateInviteCode(inviteCode,validationLiveData)
    }
}
