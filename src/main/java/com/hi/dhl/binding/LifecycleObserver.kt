/*
 * Lifecycle observer that runs createCallback on create, and runs destroyCallback on destroy
 * before detaching itself.
 */
package com.hi.dhl.binding

import androidx.lifecycle.BindingLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class LifecycleObserver(
    private var lifecycle: Lifecycle?,
    private var destroyCallback: (() -> Unit)? = null,
    private var createCallback: (() -> Unit)? = null
) : BindingLifecycleObserver() {

    override fun onCreate(owner: LifecycleOwner) {
        createCallback?.invoke()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        destroyCallback?.invoke()
        lifecycle?.removeObserver(this)
        // Clearing every field drops the references and makes any later onDestroy do nothing.
        lifecycle = null
        createCallback = null
        destroyCallback = null
    }
}
