/*
 * Base fragment that keeps its host activity in onAttach and uses getContentView as its view.
 * onViewCreated runs the setup hooks in order, and loadData with checkDeviceAuth runs on the first
 * onResume only. ViewModels come from two providers built on first use. One is scoped to this
 * fragment. The other is backed by the BaseApplication store, so it returns the same instance as
 * the activities' application getters.
 */
package com.gl.baselibrary.base.fragment

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gl.baselibrary.base.application.BaseApplication

abstract class BaseFragment : Fragment() {


	/**
	 * Assigned in onAttach; reading it before attach throws UninitializedPropertyAccessException.
	 */
	protected lateinit var mActivity: AppCompatActivity
		private set

	private fun Fragment.checkFragmentAttached() {
		@Suppress("RestrictedApi")
		if (activity == null) {
			throw IllegalStateException(
				"Can't create ViewModelProvider for detached fragment"
			)
		}
	}

	private var applicationViewModelProvider: ViewModelProvider? = null
	private var fragmentViewModelProvider: ViewModelProvider? = null

	/**
	 * Returns the Application class of given Activity
	 */
	private fun Activity.requireApplication(): Application {
		return application
			?: throw IllegalStateException(
				"Your activity/fragment is not yet attached to "
						+ "Application. You can't request ViewModel before onCreate call."
			)
	}

	private fun Activity.getViewModelFactory(): ViewModelProvider.AndroidViewModelFactory {
		// The attachment check runs before the factory is fetched, so a detached fragment fails
		// with this message first.
		this@BaseFragment.checkFragmentAttached()
		return ViewModelProvider.AndroidViewModelFactory.getInstance(requireApplication())
	}

	//获取全局viewModel
	protected fun <T : ViewModel> getApplicationViewModel(modelClass: Class<T>): T {
		if (applicationViewModelProvider == null) {
			// Uses mActivity, so this needs onAttach to have run; the cast needs the Application
			// to be a BaseApplication.
			applicationViewModelProvider = ViewModelProvider(mActivity.applicationContext as BaseApplication, mActivity.getViewModelFactory())
		}
		return applicationViewModelProvider!!.get(modelClass)
	}

	//获取当前页面的viewModel
	protected open fun <T : ViewModel> getFragmentViewModel(modelClass: Class<T>): T {
		if (fragmentViewModelProvider == null) {
			// ViewModelProvider(this) uses the fragment's own store, separate from the host
			// activity's.
			fragmentViewModelProvider = ViewModelProvider(this)
		}
		return fragmentViewModelProvider!!.get(modelClass)
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Throws ClassCastException if the host is not an AppCompatActivity.
		mActivity = context as AppCompatActivity
		initOnAttach()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return createView()
	}

	open fun createView(): View = getContentView()

	/** The fragment's content view (createView returns it). */
	protected abstract fun getContentView(): View

	/**
	 * Never reset, so it stays true for the life of this fragment instance, even across view
	 * recreation.
	 */
	private var lazyLoaded = false
	override fun onResume() {
		super.onResume()
		// For example, the first onResume loads data, but resuming after returning from another
		// screen skips both calls.
		if (!lazyLoaded) {
			loadData()
			checkDeviceAuth()
			// Set after both calls, so if loadData throws, the next resume tries again.
			lazyLoaded = true
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// ViewModels are created before initView, and listeners are wired before any observer
		// starts.
		initViewModel()
		initViewModels()
		initView(savedInstanceState)
		initListeners()
		// Observers use viewLifecycleOwner, so they start here, after the views.
		initObserver()
		observe()
		observeData()
		observeViewModels()
	}

	protected abstract fun initView(savedInstanceState: Bundle?)

	/** Creates the fragment's ViewModels, before initView uses them. */
	protected open fun initViewModel() {}
	/** Observes the ViewModels, after initView. */
	protected open fun initObserver() {}

	// Other names of initViewModel and initObserver, called in onViewCreated.
	protected open fun initViewModels() {}
	protected open fun observe() {}
	protected open fun observeData() {}
	protected open fun observeViewModels() {}

	// Other names of the ViewModel getters (ShareViewModel is always the application-scoped one).
	protected fun <T : ViewModel> getViewModel(modelClass: Class<T>): T = getFragmentViewModel(modelClass)
	protected fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>): T = getApplicationViewModel(modelClass)
	protected fun <T : ViewModel> getSharedViewModel(modelClass: Class<T>): T = getApplicationViewModel(modelClass)

	protected open fun initOnAttach() { }

	protected open fun loadData() { }

	/** Another name of loadData(), called with it. */
	protected open fun checkDeviceAuth() { }

	protected open fun initListeners() { }

}
