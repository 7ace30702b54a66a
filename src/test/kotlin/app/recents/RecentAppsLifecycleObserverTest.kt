/*
 * Runs RecentAppsLifecycleObserver, registered on the application, against a real
 * EntryContentActivity under Robolectric. Each test builds its own observer from a hardware key
 * watcher and a config saying whether thumbnails are hidden, registers it, and then starts the
 * activity. The window's FLAG_SECURE bit is read after a pause, a resume or a close-system-dialogs
 * broadcast.
 */
package app.recents

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.WindowManager
import androidx.test.core.app.ApplicationProvider
import app.activity.BaseActivityStartTest
import app.activity.BaseActivityStartTest.EntryContentActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The application's recent-apps observer with the retail base activity: while thumbnails are to be
 * hidden, a paused activity or a home/recents key secures its window, and resuming clears it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseActivityStartTest.TestApplication::class)
class RecentAppsLifecycleObserverTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private var observer: RecentAppsLifecycleObserver? = null

    @Before
    fun grantOverlayHiding() {
        shadowOf(app).grantPermissions(Manifest.permission.HIDE_OVERLAY_WINDOWS)
    }

    @After
    fun unregister() {
        // Without this, observers from earlier tests would stay registered on the shared
        // application and act on later activities.
        observer?.let { app.unregisterActivityLifecycleCallbacks(it) }
    }

    private fun start(hideThumbnails: Boolean): ActivityController<EntryContentActivity> {
        val config = object : ThumbnailHidingConfig {
            override val isThumbnailHidden = hideThumbnails
        }
        // The observer is registered before the activity is built, so it sees the activity's whole
        // lifecycle.
        observer = RecentAppsLifecycleObserver(HardwareKeyWatcher(app), config)
            .also { app.registerActivityLifecycleCallbacks(it) }
        return Robolectric.buildActivity(EntryContentActivity::class.java).setup()
    }

    /**
     * The infix and binds tighter than !=, so this tests only the FLAG_SECURE bit.
     */
    private fun Activity.isSecure() = window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0

    @Test
    fun pausedActivityIsSecuredUntilItResumes() {
        val controller = start(hideThumbnails = true)
        // Freshly resumed after setup, the window is not secured.
        assertFalse(controller.get().isSecure())

        controller.pause()
        assertTrue(controller.get().isSecure())

        controller.resume()
        assertFalse(controller.get().isSecure())
    }

    @Test
    fun homeKeySecuresTheResumedActivity() {
        val controller = start(hideThumbnails = true)

        // The reason "homekey" marks the broadcast as a home key press, which secures even a
        // resumed activity.
        app.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"))
        // The broadcast is delivered on the main looper, so the looper is idled before the flag is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(controller.get().isSecure())
    }

    @Test
    fun withoutThumbnailHidingTheWindowIsLeftAlone() {
        val controller = start(hideThumbnails = false)

        controller.pause()
        // Both triggers are tried, a pause and the recents key; with hiding off, neither of them
        // secures the window.
        app.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"))
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(controller.get().isSecure())
    }
}
