/*
 * Checks that the observer, added to a lifecycle driven by hand, sends exactly two broadcasts. It
 * sends VCC_SSS_APP_MAXIMIZED_ACTION while the lifecycle moves up to RESUMED, and
 * VCC_SSS_APP_MINIMIZED_ACTION when it drops back to STARTED.
 */
package com.calnono.one.pl.helpcenter.ui.feature.screensharing

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreenSharingAppStateObserverTest {

    @Test
    fun `while sharing the screen, the app coming to the front and going to the back is told to the sharing client`() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // createUnsafe skips the main-thread checks; the owner's lifecycle getter throws, so the
        // test would fail if anything read it.
        val lifecycle = LifecycleRegistry.createUnsafe(object : LifecycleOwner {
            override val lifecycle: Lifecycle get() = error("unused")
        })
        lifecycle.addObserver(ScreenSharingAppStateObserver(app))

        lifecycle.currentState = Lifecycle.State.RESUMED
        // Dropping from RESUMED to STARTED dispatches only ON_PAUSE.
        lifecycle.currentState = Lifecycle.State.STARTED

        assertEquals(
            listOf(ScreenSharingBroadcasts.VCC_SSS_APP_MAXIMIZED_ACTION, ScreenSharingBroadcasts.VCC_SSS_APP_MINIMIZED_ACTION),
            shadowOf(app).broadcastIntents.map { it.action }
        )
    }
}
