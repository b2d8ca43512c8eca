/*
 * Sets up the process-wide application object. It stores itself as the singleton in
 * attachBaseContext, before onCreate runs. onCreate then registers ActivityStack for activity
 * callbacks, sets a key, and starts analytics, tracking and services in that order.
 */
package com.dordevio.cashapp.app

import android.content.Context
import com.gl.baselibrary.base.application.BaseApplication
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import unnamed.ActivityStack
import unnamed.AppInitializer
import unnamed.SecretConfig
import unnamed.ServiceManager

class App : BaseApplication() {

    companion object {
        /**
         * Assigned only in attachBaseContext, so reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: App private set
        fun getApp(): App = instance
    }

    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
        // Assigning here rather than in onCreate lets code that runs during startup already reach
        // getApp().
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        // Registered first in onCreate, so activities created afterwards are reported to
        // ActivityStack.
        registerActivityLifecycleCallbacks(ActivityStack.instance)
        SecretConfig.setKey("YOUR_SECRET_KEY")
        initAnalytics()
        initTracking()
        initServices()
    }

    fun initServices() {
        ServiceManager.getInstance().init(applicationContext)
    }

    fun initTracking() {
        AppInitializer.initialize(this, false)
    }

    fun initAnalytics() {
        // Passes the channel label "GooglePlay" and a null push secret.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "GooglePlay", 1, null)
        // AUTO mode has the SDK record activity pages itself, without manual page calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }
}
