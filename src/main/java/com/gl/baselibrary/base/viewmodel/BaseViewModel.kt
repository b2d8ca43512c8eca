/*
 * ViewModel base that exposes a LiveData for delivering ApiException errors to observers.
 */
package com.gl.baselibrary.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.ApiException

open class BaseViewModel : ViewModel() {

    val errorLiveData = MutableLiveData<ApiException>()
}
