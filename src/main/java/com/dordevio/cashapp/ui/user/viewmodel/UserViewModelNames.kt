package com.dordevio.cashapp.ui.user.viewmodel

// The names the invite and gold record screens call; members of these JVM names would clash with
// the property accessors.

fun InviteRecordViewModel.getRecordLiveData() = recordLiveData
/**
 * Each call reads the property anew and returns whatever it holds at that moment.
 */
fun InviteValidationViewModel.getInviteInfoLiveData() = inviteInfoLiveData

/** GoldRecordActivity's name for loading (it holds the last page's isLast). */
var GoldRecordViewModel.isLoading: Boolean
    get() = loading
    set(value) { loading = value }
