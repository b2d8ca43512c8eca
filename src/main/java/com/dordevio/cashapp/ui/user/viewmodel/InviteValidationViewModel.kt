/*
 * Loads invite information through InviteInfoRepository into inviteInfoLiveData. The repository is
 * given viewModelScope, and failures go to the inherited errorLiveData, so callers observe both
 * fields.
 */
package com.dordevio.cashapp.ui.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dordevio.cashapp.base.bean.invite.InviteInfoBean
import com.gl.baselibrary.base.viewmodel.BaseViewModel

import unnamed.InviteInfoRepository

class InviteValidationViewModel : BaseViewModel() {
    val service: InviteInfoRepository by lazy{ InviteInfoRepository(viewModelScope, errorLiveData) }
    val inviteInfoLiveData: MutableLiveData<InviteInfoBean> by lazy { MutableLiveData<InviteInfoBean>()}

    fun loadInviteInfo(){
        service.loadInviteInfo(inviteInfoLiveData)
    }
}
