/*
 * Each provider is built over fakes for configuration, authentication and session, plus two
 * subjects the test drives, then initialized with a network type and a resolution. Any
 * configuration call other than the settings callback and the ad URI throws, as does any
 * unexpected authentication or session call, so the provider must ask for nothing else. The test
 * steps through routing and authentication events and records availability after each step.
 */
package com.zennotor.vcc.shared.interaction

import app.authentication.AuthenticationSummaryEvent
import app.error.NotifyRoutingResultEvent
import com.calnono.flame.testing.fake
import com.zennotor.util.Action1
import com.zennotor.vcc.android.rest.AuthenticationSummaryDTO
import com.zennotor.vcc.android.rest.IntegrationRequestStatus
import com.zennotor.vcc.android.rest.InteractionInitResult
import com.zennotor.vcc.android.rest.MarketingAgreementType
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.events.AuthenticationEventsProvider
import com.zennotor.vcc.shared.media.video.VideoResolution
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The waiting-room video ad (the class the core binds): offered once routing enables ad playback and the client's
 * marketing agreement allows ads (a positive authentication's agreement wins over the session's), streamed for Wi-Fi or cell.
 */
@RunWith(RobolectricTestRunner::class)
class BriteroVideoAdProviderTest {

    private val routing = PublishSubject.create<NotifyRoutingResultEvent>()
    private val authentication = PublishSubject.create<AuthenticationSummaryEvent>()

    @After
    fun resetSchedulers() = RxAndroidPlugins.reset()

    @Suppress("UNCHECKED_CAST")
    private fun provider(networkType: Int): BriteroVideoAdProvider {
        // Main-thread delivery runs inline, so each event's effect can be read right after onNext.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val config = fake<IClientApplicationConfigurationProvider> { name, args ->
            when (name) {
                "invokeWhenRemoteSettingsAvailable" -> { (args[0] as Action1<Any?>).call(null); null }
                "getSmoothStreamingAdUri" -> "https://ads.example/ad1/"
                else -> error(name)
            }
        }
        val auth = fake<AuthenticationEventsProvider> { name, _ -> if (name == "getAuthenticationSummaryEventStream") authentication else error(name) }
        // The session starts without agreement, so routing permission alone does not offer the ad.
        val session = fake<ISessionObject> { name, _ -> if (name == "getMarketingAgreement") MarketingAgreement(MarketingAgreementType.WithoutAgreement) else error(name) }
        return BriteroVideoAdProvider(routing, auth, config, session).apply { initialize(networkType, VideoResolution(1920, 1080)) }
    }

    private fun routed(enabled: Boolean) = routing.onNext(NotifyRoutingResultEvent(InteractionInitResult().apply { setIsVideoAdPlaybackEnabled(enabled) }))

    /**
     * Every authentication event carries a granting agreement; only its status varies.
     */
    private fun authenticated(status: IntegrationRequestStatus) = authentication.onNext(AuthenticationSummaryEvent(AuthenticationSummaryDTO().apply {
        setStatus(status); setMarketingAgreement(MarketingAgreementType.WithAgreement)
    }))

    @Test
    fun theAdNeedsRoutingPermissionAndTheClientsAgreement() {
        val wifi = provider(16)
        var changes = 0
        wifi.registerForVideoAdChange { changes++ }
        val available = mutableListOf(wifi.isVideoAdAvailable)
        routed(true)
        available += wifi.isVideoAdAvailable
        // An authentication that is sent but not yet positive does not replace the session's
        // refusal.
        authenticated(IntegrationRequestStatus.Sent)
        available += wifi.isVideoAdAvailable
        // A positive authentication brings its agreement, and with routing enabled the ad becomes
        // available.
        authenticated(IntegrationRequestStatus.Positive)
        available += wifi.isVideoAdAvailable
        routed(false)
        available += wifi.isVideoAdAvailable

        assertEquals(listOf(false, false, false, true, false), available)
        // The listener is called twice, matching availability going from false to true and back.
        assertEquals(2, changes)
        // The stream name is appended to the configured base URI and is chosen by network type: 16
        // gives the Wi-Fi stream and 13 the cell one.
        assertEquals("https://ads.example/ad1/streamWifi.m3u8", wifi.videoAdUri.toString())
        assertEquals("https://ads.example/ad1/streamCell.m3u8", provider(13).videoAdUri.toString())
    }
}
