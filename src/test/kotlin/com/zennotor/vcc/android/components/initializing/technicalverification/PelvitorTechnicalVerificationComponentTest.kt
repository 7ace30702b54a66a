/*
 * Runs PelvitorTechnicalVerificationComponent under Robolectric and reads its single result from
 * startTechnicalVerification. Several inputs are process-wide statics, so setUp saves them and
 * tearDown puts them back. These are DeviceInfoHelper's private tryTcp flag (reached by
 * reflection), the injection core component, the stored network diagnostics and
 * ApplicationConfiguration's speed result. Each check goes through verify. It sets tryTcp and
 * builds the component with settings answered from a name-keyed map and a WebRTC fake. It then
 * drains the main looper and expects exactly one result.
 */
package com.zennotor.vcc.android.components.initializing.technicalverification

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config4.InteractionConfig
import app.pelvitor.PelvitorConfiguration
import com.calnono.flame.testing.fake
import com.sun.net.httpserver.HttpServer
import com.zennotor.util.di.InjectionCoreContext
import com.zennotor.util.di.component.CoreComponent
import com.zennotor.vcc.android.helpers.DeviceInfoHelper
import com.zennotor.vcc.android.rest.ClientMediaEngine
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.webrtc.WebRtcController
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.interaction.TechnicalProblem
import com.zennotor.vcc.shared.media.video.incoming.ApplicationConfiguration
import network.diagnostics.NetworkInfoReporter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPausedAsyncTask
import java.net.InetSocketAddress
import java.net.ServerSocket

/**
 * The technical verification over the SDK's own NetworkConnectionTester and NetworkSpeedBenchmark: the speed
 * benchmark asks a loopback server or a closed loopback port, AsyncTasks run on the test thread. The JVM's
 * HttpURLConnection refuses the benchmark's chunked GET (measured 0), so no speed above 0 is checked here.
 * MOBILE_DATA_CONNECTION is left out of the checks (see the notes on isNonCellularConnection).
 */
@RunWith(RobolectricTestRunner::class)
class PelvitorTechnicalVerificationComponentTest {

    /**
     * A static field, so get and set take null as the receiver.
     */
    private val tryTcpField = DeviceInfoHelper::class.java.getDeclaredField("tryTcp").apply { isAccessible = true }
    /**
     * These fields hold global values saved in setUp and written back in tearDown, so one test's
     * writes do not reach the next.
     */
    private var previousTryTcp: Any? = null
    private var previousCore: CoreComponent? = null
    /**
     * Also read at construction to give the field its type; setUp reads it again before each test.
     */
    private var previousDiagnostics = DeviceInfoHelper.getNetworkDiagnosticResults()
    private var previousSpeed = 0L
    /**
     * Set only by the live-server test; tearDown stops it without delay when present.
     */
    private var server: HttpServer? = null

    @Before
    fun setUp() {
        previousTryTcp = tryTcpField.get(null)
        previousCore = InjectionCoreContext.getCoreComponent()
        previousDiagnostics = DeviceInfoHelper.getNetworkDiagnosticResults()
        previousSpeed = ApplicationConfiguration.rapidAdaptationNetworkSpeedTestResult
        // Every call on the injected core component answers null.
        InjectionCoreContext.setCoreComponent(fake { _, _ -> null })
        // AsyncTask work runs at once on the thread that submits it instead of on a background
        // executor.
        ShadowPausedAsyncTask.overrideExecutor { it.run() }
    }

    @After
    fun tearDown() {
        server?.stop(0)
        tryTcpField.set(null, previousTryTcp)
        InjectionCoreContext.setCoreComponent(previousCore)
        DeviceInfoHelper.setNetworkDiagnosticResults(previousDiagnostics)
        ApplicationConfiguration.rapidAdaptationNetworkSpeedTestResult = previousSpeed
        // Undoes the executor override.
        ShadowPausedAsyncTask.reset()
    }

    /**
     * Only the interaction type varies between tests; the other arguments are fixed.
     */
    private fun config(type: InteractionType) = InteractionConfig(PelvitorConfiguration(
        "4.2", "http://127.0.0.1/", "ws://127.0.0.1/", type, false, false, "entry", "subject",
        "", false, false, "key", false, false, false, false, false, false, null, null, null, null, null, null,
        false, false, false, 0L, false, true, false, false, false, false, false, false, null, false, false,
        false, false, false
    ))

    private fun settings(vararg values: Pair<String, Any>): IClientApplicationConfigurationProvider {
        // Defaults are: diagnostics run, the TCP test is omitted, nothing is forced through HTTP,
        // both speed URLs point at closed ports, and both thresholds are 0 kbps.
        val map = mapOf(
            "isLowQualityConnectionInformationEnabled" to false, "omitTechnicalSetupDiag" to false,
            "omitTcpConnectivityTest" to true, "getForceHttpTunelling" to false,
            "getTcpConnectivityTestMaxDurationMilis" to 1000L, "getNetworkSpeedDurationMilis" to 5000L,
            "getNetworkSpeedURLAudioVideo" to closedLoopbackUrl(), "getNetworkSpeedURLAudioOnly" to closedLoopbackUrl(),
            "getNetworkSpeedRequiredAudioOnlyKbps" to 0, "getNetworkSpeedRequiredAudioVideoKbps" to 0
        ) + values
        // A setting the component reads but the map lacks throws with its name, so every setting
        // read must be listed.
        return fake { name, _ -> map[name] ?: error(name) }
    }

    /**
     * Only the three WebRTC queries are answered; any other call throws with its name.
     */
    private fun webRtc(available: Boolean = false, tls: Boolean = false, udp: Boolean = false) = fake<WebRtcController> { name, _ ->
        when (name) {
            "isWebRtcAvailable" -> available
            "isSecuredTransport" -> tls
            "isUdpAvailable" -> udp
            else -> error(name)
        }
    }

    private fun closedLoopbackUrl(): String {
        // Port 0 lets the OS pick a free loopback port, and use closes the socket right after
        // reading it, so nothing listens there.
        val port = ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress()).use { it.localPort }
        return "http://127.0.0.1:$port/speed"
    }

    private fun verify(
        type: InteractionType,
        settings: IClientApplicationConfigurationProvider,
        webRtc: WebRtcController = webRtc(),
        tryTcp: Boolean = true
    ): TechnicalVerificationResults {
        // Set for this run only; tearDown restores the saved value.
        tryTcpField.set(null, tryTcp)
        val component = PelvitorTechnicalVerificationComponent(
            "model", NetworkInfoReporter(ApplicationProvider.getApplicationContext()), webRtc, settings, config(type)
        )
        val observer = component.startTechnicalVerification().test()
        // Drains tasks posted to the main looper so the verification can emit before the observer
        // is checked.
        shadowOf(Looper.getMainLooper()).idle()
        observer.assertNoErrors().assertValueCount(1)
        return observer.values()[0]
    }

    private fun TechnicalVerificationResults.problems() = technicalProblems - TechnicalProblem.MOBILE_DATA_CONNECTION

    @Test
    fun videoVerificationAgainstALiveSpeedServerEndsWithTheWebRtcEngine() {
        // A 64 KiB response body, 65,536 bytes.
        val body = ByteArray(64 * 1024) { it.toByte() }
        // Port 0 binds any free loopback port; the URL below reads the port actually chosen.
        server = HttpServer.create(InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/speed") { exchange ->
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        val url = "http://127.0.0.1:${server!!.address.port}/speed"
        // Preset to 77 so the assertion below shows the component wrote the measured speed over
        // it.
        ApplicationConfiguration.rapidAdaptationNetworkSpeedTestResult = 77

        val results = verify(
            InteractionType.Video,
            settings("getNetworkSpeedURLAudioVideo" to url),
            webRtc(available = true, tls = true)
        )

        val diagnostics = results.networkDiagnosticResults
        assertEquals(diagnostics.kiloBytesPerSec.toLong(), ApplicationConfiguration.rapidAdaptationNetworkSpeedTestResult)
        // The TCP test is omitted by default, yet TCP is reported available.
        assertTrue(diagnostics.tcpConnectionAvailable)
        assertEquals(ClientMediaEngine.WebRtcTls, diagnostics.clientMediaEngine)
        // The component stores this same object in DeviceInfoHelper, which is why tearDown
        // restores the previous one.
        assertSame(diagnostics, DeviceInfoHelper.getNetworkDiagnosticResults())
        // Both thresholds are 0, so a measured 0 is not slow, because 0 is not below 0.
        assertEquals(emptyList<TechnicalProblem>(), results.problems())
    }

    @Test
    fun speedIsJudgedByTheThresholdOfTheInteractionType() {
        // A closed loopback port measures 0 kbps.
        val strict = arrayOf("getNetworkSpeedRequiredAudioOnlyKbps" to 1, "getNetworkSpeedRequiredAudioVideoKbps" to 0)
        // Audio is held to the audio-only threshold: 0 measured against 1 required gives
        // SLOW_NETWORK.
        val audio = verify(InteractionType.Audio, settings(*strict))
        assertEquals(0, audio.networkDiagnosticResults.kiloBytesPerSec)
        assertEquals(listOf(TechnicalProblem.SLOW_NETWORK), audio.problems())
        // The same settings pass for video, whose threshold is 0.
        assertEquals(emptyList<TechnicalProblem>(), verify(InteractionType.Video, settings(*strict)).problems())
        // Raising the audio-video threshold to 1 makes video slow as well.
        assertEquals(
            listOf(TechnicalProblem.SLOW_NETWORK),
            verify(InteractionType.Video, settings("getNetworkSpeedRequiredAudioVideoKbps" to 1)).problems()
        )
        // Chat measures nothing and passes at any threshold; omitting the diagnostics skips the speed rule.
        val high = arrayOf("getNetworkSpeedRequiredAudioOnlyKbps" to 5000, "getNetworkSpeedRequiredAudioVideoKbps" to 5000)
        assertEquals(emptyList<TechnicalProblem>(), verify(InteractionType.Chat, settings(*high)).problems())
        assertEquals(
            emptyList<TechnicalProblem>(),
            verify(InteractionType.Audio, settings(*high, "omitTechnicalSetupDiag" to true)).problems()
        )
    }

    @Test
    fun lowQualityWarningNeedsANonChatInteractionWithoutRawTcpAndTheEngineFallsBack() {
        val noDiag = "omitTechnicalSetupDiag" to true
        val lowQuality = "isLowQualityConnectionInformationEnabled" to true
        // No TCP tried and HTTP tunnelling forced: no raw TCP, VP8 over HTTP.
        val tunnelled = verify(InteractionType.Video, settings(noDiag, lowQuality, "getForceHttpTunelling" to true), tryTcp = false)
        // Video with low-quality information enabled and no raw TCP gets the NO_TCP_CONNECTION
        // warning.
        assertEquals(listOf(TechnicalProblem.NO_TCP_CONNECTION), tunnelled.problems())
        assertEquals(ClientMediaEngine.Vp8Http, tunnelled.networkDiagnosticResults.clientMediaEngine)

        // The same setup in a chat raises nothing.
        assertEquals(
            emptyList<TechnicalProblem>(),
            verify(InteractionType.Chat, settings(noDiag, lowQuality, "getForceHttpTunelling" to true), tryTcp = false).problems()
        )
        // Without the low-quality flag, audio without raw TCP raises nothing either.
        assertEquals(
            emptyList<TechnicalProblem>(),
            verify(InteractionType.Audio, settings(noDiag, "getForceHttpTunelling" to true), tryTcp = false).problems()
        )
        // The websocket test omitted counts as available: raw TCP, VP8 over websocket.
        val websocket = verify(InteractionType.Audio, settings(noDiag, lowQuality), tryTcp = false)
        assertEquals(emptyList<TechnicalProblem>(), websocket.problems())
        assertEquals(ClientMediaEngine.Vp8Wss, websocket.networkDiagnosticResults.clientMediaEngine)
        // WebRTC without TLS: UDP when available, else TCP.
        assertEquals(
            ClientMediaEngine.WebRtcUdp,
            verify(InteractionType.Video, settings(noDiag), webRtc(available = true, udp = true)).networkDiagnosticResults.clientMediaEngine
        )
        // With tryTcp left at true and no UDP, the TCP engine is chosen.
        assertEquals(
            ClientMediaEngine.WebRtcTcp,
            verify(InteractionType.Video, settings(noDiag), webRtc(available = true)).networkDiagnosticResults.clientMediaEngine
        )
    }
}
