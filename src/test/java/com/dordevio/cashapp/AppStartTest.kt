/*
 * Checks under Robolectric that the manifest's application runs its setup. It must be
 * App.instance, hold a view model store, give the expected secret key, have debug off, and store a
 * value under ServiceManager.KEY_AF_ID. It then waits a second and expects no toast.
 */
package com.dordevio.cashapp

import org.robolectric.RuntimeEnvironment
import com.dordevio.cashapp.app.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import unnamed.ConfigManager
import unnamed.SecretConfig
import unnamed.ServiceManager
import unnamed.SharedPrefs

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun applicationFromTheManifestRunsItsSetup() {
        val app = RuntimeEnvironment.getApplication() as App
        assertSame(app, App.instance)
        assertNotNull(app.viewModelStore)
        assertEquals("YOUR_SECRET_KEY", SecretConfig.getKey())
        assertFalse(ConfigManager.isDebug)
        // The value must already be there right after start, with no call from the test, so the
        // application's setup writes it.
        assertFalse(SharedPrefs.getString(ServiceManager.KEY_AF_ID).isNullOrEmpty())
        // Umeng's SDK toasts from a thread of its own when it starts without its umeng-asms library.
        Thread.sleep(1000)
        // Any toast shown during that second would be the latest one here and fail the test.
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
