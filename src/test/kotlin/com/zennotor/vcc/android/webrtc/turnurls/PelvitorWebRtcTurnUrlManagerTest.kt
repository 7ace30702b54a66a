/*
 * Checks the TURN server manager's path from remote settings to a chosen server. The settings
 * callback is held back until the test fires it, so the NOT_LOADED state can be seen first.
 * Servers whose protocol the device reports broken are dropped. The rest go through a
 * caller-supplied tester in list order, and the first OK one sets the current URL, media engine
 * and protocol name. The device configuration and diagnostics live globally in DeviceInfoHelper,
 * so each test sets them itself and restores them afterwards.
 */
package com.zennotor.vcc.android.webrtc.turnurls

import app.pelvitor.PelvitorConfiguration
import com.calnono.flame.testing.fake
import com.zennotor.util.Action1
import com.zennotor.vcc.android.helpers.DeviceInfoHelper
import com.zennotor.vcc.android.rest.ClientMediaEngine
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.rest.TurnUrl
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.interaction.NetworkDiagnosticResults
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The TURN servers of the remote settings, less those whose protocol the device reports broken, are tested
 * one after another; the first that works is used and a switch moves to the next that worked, round the list.
 */
@RunWith(RobolectricTestRunner::class)
class PelvitorWebRtcTurnUrlManagerTest {

    /**
     * Only the brokenUdp flag varies. The configuration is installed globally, so it applies to
     * every manager built afterwards in the same test.
     */
    private fun device(brokenUdp: Boolean) = DeviceInfoHelper.setConfiguration(PelvitorConfiguration(
        "1.0", "http://127.0.0.1/", "ws://127.0.0.1/", InteractionType.Video, false, false, "entry", "subject",
        "", false, false, "key", false, false, false, brokenUdp, false, false, null, null, null, null, null, null,
        false, false, false, 0L, false, false, false, false, false, false, false, false, null, false, false,
        false, false, false
    ))

    /**
     * Read when the test instance is built, before any test body replaces it, so restore can put
     * the earlier diagnostics back.
     */
    private val previousDiagnostics = DeviceInfoHelper.getNetworkDiagnosticResults()

    @After
    fun restore() {
        // Resets UDP to working so later tests in the process do not inherit the broken-UDP
        // setting.
        device(brokenUdp = false)
        DeviceInfoHelper.setNetworkDiagnosticResults(previousDiagnostics)
    }

    private fun turn(url: String) = TurnUrl().apply { this.url = url; ip = "127.0.0.1" }

    @Suppress("UNCHECKED_CAST")
    private fun manager(vararg urls: String): Pair<PelvitorWebRtcTurnUrlManager, () -> Unit> {
        var settings: Action1<IClientApplicationConfigurationProvider>? = null
        lateinit var provider: IClientApplicationConfigurationProvider
        provider = fake { name, args ->
            if (name == "invokeWhenRemoteSettingsAvailable") settings = args[0] as Action1<IClientApplicationConfigurationProvider>
            urls.map(::turn).toTypedArray()
        }
        // The returned function fails on the !! if the manager never registered for remote
        // settings.
        return PelvitorWebRtcTurnUrlManager(provider) to { settings!!.call(provider) }
    }

    @Test
    fun firstWorkingServerIsUsedAndSwitchesGoRoundTheWorkingOnes() {
        device(brokenUdp = true)
        val diagnostics = NetworkDiagnosticResults()
        DeviceInfoHelper.setNetworkDiagnosticResults(diagnostics)
        // With UDP broken, "turn:a?transport=udp" is dropped, while "turn:d", which has no
        // transport parameter, is kept.
        val (manager, settingsArrive) = manager("turn:a?transport=udp", "turn:b?transport=tcp", "turns:c?transport=tcp", "turn:d")
        assertEquals(WebRtcTurnUrlManager.UrlsLoadStatus.NOT_LOADED, manager.turnsLoaded())
        settingsArrive()
        assertEquals(WebRtcTurnUrlManager.UrlsLoadStatus.LOADED, manager.turnsLoaded())

        val tested = mutableListOf<String>()
        var done = false
        val results = mapOf("turn:b?transport=tcp" to WebRtcTurnUrlStatus.FAILED)
        // The tester reports synchronously, so the done callback has already run when testTurns
        // returns. Only b fails.
        manager.testTurns({ turn, report -> tested += turn.url; report(results[turn.url] ?: WebRtcTurnUrlStatus.OK) }) { done = true }
        assertTrue(done)
        assertEquals(listOf("turn:b?transport=tcp", "turns:c?transport=tcp", "turn:d"), tested)

        // b failed, so c is the first OK server; a turns: URL over TCP gives the TLS engine and a
        // secured transport.
        assertEquals("turns:c?transport=tcp", manager.currentTurnUrl()!!.url)
        assertEquals(ClientMediaEngine.WebRtcTls, manager.clientMediaEngine())
        assertEquals("TLS", manager.protocolName())
        assertTrue(manager.isSecuredTransport())
        assertFalse(manager.isUdpAvailable())

        val switched = mutableListOf<String?>()
        // The switch moves from c to the next OK server, d, and also writes d's UDP engine into
        // the shared diagnostics.
        manager.switchToNextTurnUrl { switched += it?.url }
        assertEquals(ClientMediaEngine.WebRtcUdp, diagnostics.clientMediaEngine)
        assertEquals("UDP", manager.protocolName())
        // Round the list: the failed server is skipped.
        manager.switchToNextTurnUrl { switched += it?.url }
        // The second switch starts again at the front of the list, skips the failed b and lands
        // back on c.
        assertEquals(listOf("turn:d", "turns:c?transport=tcp"), switched)
    }

    @Test
    fun noServerLeftOrNoneWorkingGivesNoTurnUrl() {
        device(brokenUdp = true)
        val (empty, emptyArrive) = manager("turn:a?transport=udp")
        emptyArrive()
        // The only server is UDP and UDP is broken, so nothing is left to load.
        assertEquals(WebRtcTurnUrlManager.UrlsLoadStatus.NOT_AVAILABLE, empty.turnsLoaded())
        var done = false
        // The tester throws if called; with an empty list, done still runs.
        empty.testTurns({ _, _ -> error("nothing to test") }) { done = true }
        assertTrue(done)

        val (failing, failingArrive) = manager("turn:b?transport=tcp")
        failingArrive()
        failing.testTurns({ _, report -> report(WebRtcTurnUrlStatus.FAILED) }) {}
        assertNull(failing.currentTurnUrl())
        assertEquals(ClientMediaEngine.None, failing.clientMediaEngine())
        assertEquals("", failing.protocolName())
        // Seeded non-null, so the assertion shows the callback ran with null rather than not
        // running at all.
        var next: TurnUrl? = turn("unset")
        failing.switchToNextTurnUrl { next = it }
        assertNull(next)
    }
}
