/*
 * Application base that owns one ViewModelStore for app-wide ViewModels and keeps a static
 * reference to itself. The activities and fragments use that store for their shared ViewModels.
 */
package com.gl.baselibrary.base.application

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

abstract class BaseApplication : Application(), ViewModelStoreOwner {

	companion object {
		private lateinit var instance: BaseApplication
		fun getInstance() = instance

		fun isDebuggable(): Boolean {
			// True only when the manifest marks the app debuggable.
			return getInstance().applicationInfo != null && getInstance().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0;
		}
	}

	private lateinit var mAppViewModelStore: ViewModelStore
	override val viewModelStore: ViewModelStore get() = mAppViewModelStore

	override fun attachBaseContext(base: Context) {
		super.attachBaseContext(base)
		// Set here, before onCreate, so getInstance works from then on; reading it earlier throws
		// UninitializedPropertyAccessException.
		instance = this
	}

	override fun onCreate() {
		super.onCreate()
		// Reading viewModelStore before this line throws, since the lateinit field is still unset.
		mAppViewModelStore = ViewModelStore()
	}
}
