/*
 * Checks how on-screen debug statistics reach their listeners. The manager subscribes to the debug
 * event stream on initialize, and each snapshot is turned into its text lines for the attached
 * video-quality listeners. The media engine shown in the last line comes from the global network
 * diagnostics, which the test sets and restores.
 */
package com.zennotor.vcc.business.onscreendebug

import app.events3.OnScreenDebugEvent
import com.zennotor.vcc.android.helpers.DeviceInfoHelper
import com.zennotor.vcc.android.rest.ClientMediaEngine
import com.zennotor.vcc.shared.interaction.NetworkDiagnosticResults
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.GeneralScreenDebugInfo
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.WebRtcGeneralScreenDebugInfo
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * On-screen debug: each statistics snapshot reaches the video-quality listeners as its text lines; an event
 * without a snapshot reaches nobody, and after dispose nothing does.
 */
@RunWith(RobolectricTestRunner::class)
class PelvitorScreenDebugManagerTest {

    /**
     * Read when the test instance is built, so reset can put back the diagnostics that were there
     * before.
     */
    private val previousDiagnostics = DeviceInfoHelper.getNetworkDiagnosticResults()

    @After
    fun reset() {
        RxAndroidPlugins.reset()
        DeviceInfoHelper.setNetworkDiagnosticResults(previousDiagnostics)
    }

    @Test
    fun snapshotsReachTheListenersUntilDisposed() {
        // Both main-thread handlers become trampolines, so whichever one the manager uses,
        // delivery happens inside onNext.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // The engine name checked in the last text line comes from these diagnostics.
        DeviceInfoHelper.setNetworkDiagnosticResults(NetworkDiagnosticResults().apply { clientMediaEngine = ClientMediaEngine.WebRtcUdp })
        val events = PublishSubject.create<OnScreenDebugEvent>()
        val manager = PelvitorScreenDebugManager(events)
        val heard = mutableListOf<List<String>>()
        val listener = object : ScreenDebugManager.VideoQualityListener {
            override fun onScreenDebugInfoUpdated(generalScreenDebugInfoUpdate: GeneralScreenDebugInfo) {
                heard += generalScreenDebugInfoUpdate.messages()
            }
        }
        manager.attachVideoQualityListener(listener)
        // The listener is attached twice, yet each snapshot is heard once.
        manager.attachVideoQualityListener(listener)
        manager.initialize()

        // An event without a snapshot reaches no listener, so single() below sees only the next
        // event.
        events.onNext(OnScreenDebugEvent(null))
        events.onNext(OnScreenDebugEvent(WebRtcGeneralScreenDebugInfo(25, 32, 800, 640, 480, 30, 32, 1200, 1280, 720,
            1000, 1000, directionId = "a")))
        val lines = heard.single()
        // A snapshot gives twelve lines: the fifth holds the received frame size 640x480, the
        // tenth 1280x720, and the last the engine.
        assertEquals(12, lines.size)
        assertTrue(lines[4].startsWith("vRecFrmWxH:") && lines[4].contains("640x480"))
        assertTrue(lines[9].contains("1280x720"))
        assertTrue(lines.last().contains("WebRtcUdp"))

        // Even after attaching again and initializing again, a disposed manager delivers nothing,
        // so heard keeps its one entry.
        manager.dispose()
        manager.attachVideoQualityListener(listener)
        manager.initialize()
        events.onNext(OnScreenDebugEvent(WebRtcGeneralScreenDebugInfo(1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, directionId = "a")))
        assertEquals(1, heard.size)
    }
}
