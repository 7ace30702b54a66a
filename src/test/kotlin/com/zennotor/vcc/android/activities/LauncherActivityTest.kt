package com.zennotor.vcc.android.activities

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.calnono.one.pl.helpcenter.ui.feature.HelpCenterIntentContract
import com.zennotor.util.di.InjectionCoreContext
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.activities.initializing.DemoInitializingActivity
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The video SDK's launcher started as the help center starts it, through HelpCenterIntentContract. It builds its configuration and DemoComponent,
 * loads the native libraries and starts the initializing screen.
 * The SDK's native libraries are a device part the JVM has none of. NativeLibsLoader is instrumented
 * here, so its System.loadLibrary calls go to Robolectric's own stand-in for native loads, which does
 * nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.zennotor.vcc.android.helpers.NativeLibsLoader"])
class LauncherActivityTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    private val server = MockWebServer()

    @After
    fun dropCore() {
        InjectionCoreContext.setCoreComponent(null)
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
        server.shutdown()
    }

    @Test
    fun launcherWithItsInitParamsStartsTheInitializingScreen() {
        server.start()
        val intent = HelpCenterIntentContract().createIntent(
            context, "servicesBaseAddress=${server.url("/")},mediumType=C,entryType=help,subjectId=s1")

        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, intent).create().get()

        // The libraries load on io threads; the initializing screen is started when both are done.
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        var started: Intent? = null
        val end = System.currentTimeMillis() + 30_000
        while (started == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            started = app.nextStartedActivity
            if (started == null) Thread.sleep(50)
        }
        assertEquals(DemoInitializingActivity::class.java.name, started?.component?.className)
        assertTrue(launcher.isFinishing)

        // The initializing screen, created with the intent the launcher started: it opens a mobile session with the
        // SDK's services and shows the session view (a progress wheel) while it waits for the answer.
        val screen = Robolectric.buildActivity(DemoInitializingActivity::class.java, started).setup().get()
        val request = server.takeRequest(30, TimeUnit.SECONDS)
        assertEquals("/Services/RestApiService.svc/execute/VccClientSession/CreateMobileSession", request?.path)
        ShadowLooper.idleMainLooper()
        println("Initializing screen shows: ${visibleTexts(screen.window.decorView)}")
        val sessionView = screen.findViewById<ViewGroup>(ViewIds.sessionInitializationView)
        assertTrue(sessionView.findViewById<View>(ViewIds.PROGRESS).isShown)
        assertFalse(screen.findViewById<View>(ViewIds.initializationErrorView).isShown)
    }

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
