/*
 * Builds AlreFenSession over a real VccMediaServicesController whose only non-null dependency is a
 * notifier on the main looper, with every other collaborator faked. The test pushes consultant and
 * client media changes through the notifier, idles the looper, and checks the session's flags and
 * the listener calls recorded in heard. The consultant listener is attached only after the states
 * are set, to show it gets them replayed straight away.
 */
package app.video.session

import alrefen.AlreFenListener
import alrefen.ClientVideoListener
import android.os.Handler
import android.os.Looper
import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.business.MediaServicesNotifier_Factory
import com.zennotor.vcc.android.business.ServicesState
import com.zennotor.vcc.android.business.ServicesType
import com.zennotor.vcc.android.business.VccMediaServicesController
import io.reactivex.Completable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The video session follows the consultants' video and screen and the customer's camera as the media
 * notifier reports them (host "a", guest "aII"); a screen attaching later is told the current states at once.
 */
@RunWith(RobolectricTestRunner::class)
class AlreFenSessionTest {

    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun sessionFollowsConsultantAndClientMedia() {
        // Io work runs on the test thread through trampoline; the After method resets the handler.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val notifier = MediaServicesNotifier_Factory.newInstance(fake { _, _ -> null }, Handler(Looper.getMainLooper()))
        val media = VccMediaServicesController(null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, notifier, null, null, null)
        // The first collaborator answers every call with a completed Completable; the rest are
        // bare fakes.
        val session = AlreFenSession(fake { _, _ -> Completable.complete() }, fake(), fake(), media, fake(), fake(), fake())
        val heard = mutableListOf<String>()
        session.attachClientVideoListener(object : ClientVideoListener {
            override fun clientVideoStarted() { heard += "client started" }
            override fun clientVideoPaused() { heard += "client paused" }
        })

        // The host's video is running under id "a".
        notifier.notifyConsultantMediaChanged(ServicesType.VIDEO, ServicesState.RUNNING, "a")
        // The guest's screen is running under id "aII".
        notifier.notifyConsultantMediaChanged(ServicesType.SCREEN, ServicesState.RUNNING, "aII")
        notifier.onClientVideoStreamerStateChanged(ServicesState.RUNNING)
        // Delivers the three posted changes before the flags are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(session.isClientVideoRunning)
        assertTrue(session.isConsultantGuestScreenRunning)

        // Attached after the changes, so it is told the current states at once.
        session.attachAlreFenListener(object : AlreFenListener {
            override fun consultantScreenStarted(directionId: String) { heard += "screen started $directionId" }
            override fun consultantScreenStopped(directionId: String) { heard += "screen stopped $directionId" }
            override fun alreFenStarted(directionId: String) { heard += "video started $directionId" }
            override fun alreFenStopped(directionId: String) { heard += "video stopped $directionId" }
        })
        // The replay reports the host video started, the guest video stopped because only the
        // guest's screen runs, and the guest screen started; the client listener heard its start
        // earlier.
        assertEquals(listOf("client started", "video started a", "video stopped aII", "screen started aII"), heard)

        heard.clear()
        notifier.notifyConsultantMediaChanged(ServicesType.SCREEN, ServicesState.PAUSED, "aII")
        // STOPPED reaches the client listener as clientVideoPaused.
        notifier.onClientVideoStreamerStateChanged(ServicesState.STOPPED)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(session.isConsultantGuestScreenRunning)
        assertFalse(session.isClientVideoRunning)
        // A paused guest screen is reported to the listener as stopped.
        assertEquals(listOf("screen stopped aII", "client paused"), heard)
    }
}
