/*
 * Base activity whose onCreate runs a fixed startup order. It sets up the status bar, registers
 * with BusManager, then calls empty hooks that screens override. onDestroy undoes the
 * registration. ViewModels come from two providers, each created on first use. One is scoped to
 * this activity. The other is backed by the BaseApplication's ViewModelStore, so every activity
 * asking for the same class gets the same instance. The many alias methods only forward to these
 * same hooks and getters.
 */
package com.gl.baselibrary.base.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gl.baselibrary.base.application.BaseApplication
import com.gyf.immersionbar.ImmersionBar
import unnamed.BusManager

abstract class BaseActivity : AppCompatActivity() {

	/**
	 * Built on first getApplicationViewModel call and reused for all later calls from this
	 * activity.
	 */
	private var applicationViewModelProvider: ViewModelProvider? = null
	private var activityViewModelProvider: ViewModelProvider? = null


	/**
	 * Returns the Application class of given Activity
	 */
	private fun Activity.requireApplication(): Application {
		// Activity.application is only set once the activity is attached, so a call made too early
		// fails here with a clear message.
		return application
			?: throw IllegalStateException(
				"Your activity/fragment is not yet attached to "
						+ "Application. You can't request ViewModel before onCreate call."
			)
	}

	//获取当前页面的viewModel
	protected fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>): T {
		// ViewModelProvider(this) uses the activity's own store, so asking twice for the same
		// class returns the same object.
		if (activityViewModelProvider == null) {
			activityViewModelProvider = ViewModelProvider(this)
		}
		return activityViewModelProvider!!.get(modelClass)
	}

	private fun Activity.getViewModelFactory(): ViewModelProvider.AndroidViewModelFactory {
		return ViewModelProvider.AndroidViewModelFactory.getInstance(requireApplication())
	}

	//获取全局viewModel
	open fun <T : ViewModel> getApplicationViewModel(modelClass: Class<T>): T {
		if (applicationViewModelProvider == null) {
			// The cast throws ClassCastException unless the app's Application subclasses
			// BaseApplication. The store must already exist, which BaseApplication creates in its
			// onCreate.
			applicationViewModelProvider = ViewModelProvider(applicationContext as BaseApplication, getViewModelFactory())
		}
		return applicationViewModelProvider!!.get(modelClass)
	}


	protected open fun initImmersionBar() {
		// fitsSystemWindows(true) keeps content out from under the now transparent status and
		// navigation bars.
		ImmersionBar.with(this).fitsSystemWindows(true).transparentBar().init()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Runs through initStatusBar, then setupStatusBar, then initImmersiveBar, then
		// initImmersionBar, so overriding any link replaces everything after it.
		initStatusBar()
		// Registration happens before any hook runs, so events can reach the screen during its own
		// setup; it is paired with unregister in onDestroy.
		BusManager.instance.register(this)
		initParams()
		// ViewModels are created before initView, and all observer hooks run only after every
		// initView alias.
		initViewModel()
		initView(savedInstanceState)
		// The same hook under the names the screens override; each screen overrides one of them.
		initData(savedInstanceState)
		init(savedInstanceState)
		initialize(savedInstanceState)
		initPage(savedInstanceState)
		initObserver()
		observeData()
		createObserver()
		initObserve()
		observeViewModel()
		// The no-argument initData runs last, after all observers are in place, so data it loads
		// is delivered to them.
		initData()
	}

	override fun onDestroy() {
		super.onDestroy()
		// Without this the BusManager would keep a reference to the destroyed activity.
		BusManager.instance.unregister(this)
	}

	protected open fun initParams() {}
	protected open fun initData() {}
	open fun initView(savedInstanceState: Bundle?) {}

	/** Creates the screen's ViewModels, before initView uses them. */
	protected open fun initViewModel() {}
	/** Observes the ViewModels, after initView. */
	protected open fun initObserver() {}

	// Other names of initView(savedInstanceState) and initObserver(), called in onCreate.
	protected open fun initData(savedInstanceState: Bundle?) {}
	protected open fun init(savedInstanceState: Bundle?) {}
	protected open fun initialize(savedInstanceState: Bundle?) {}
	protected open fun initPage(savedInstanceState: Bundle?) {}
	protected open fun observeData() {}
	protected open fun createObserver() {}
	protected open fun initObserve() {}
	protected open fun observeViewModel() {}

	// Other names of initImmersionBar(): a screen overrides one, which replaces the default.
	protected open fun initStatusBar() = setupStatusBar()
	protected open fun setupStatusBar() = initImmersiveBar()
	protected open fun initImmersiveBar() = initImmersionBar()

	// Other names of getActivityViewModel and getApplicationViewModel (ShareViewModel is always
	// the application-scoped one).
	protected fun <T : ViewModel> getViewModel(modelClass: Class<T>): T = getActivityViewModel(modelClass)
	protected fun <T : ViewModel> createViewModel(modelClass: Class<T>): T = getActivityViewModel(modelClass)
	protected fun <T : ViewModel> obtainViewModel(modelClass: Class<T>): T = getActivityViewModel(modelClass)
	fun <T : ViewModel> getShareViewModel(modelClass: Class<T>): T = getApplicationViewModel(modelClass)
	fun <T : ViewModel> getViewModelFromActivity(modelClass: Class<T>): T = getApplicationViewModel(modelClass)
	fun <T : ViewModel> getAppViewModel(modelClass: Class<T>): T = getApplicationViewModel(modelClass)
	fun <T : ViewModel> obtainAppViewModel(modelClass: Class<T>): T = getApplicationViewModel(modelClass)

}
