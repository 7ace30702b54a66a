/*
 * Checks the configuration provider built from a launch configuration and fed server settings
 * through setRemoteSettings. A reply sets the getters' values, writes the WebSocket address into
 * the shared InteractionConfig and runs the waiting actions and change subscribers. Only then does
 * it parse colours and hand the customization to the style provider. The IO scheduler is a
 * trampoline, so each returned Completable has finished inside test(). The reply() helper starts
 * each DTO from false and 0, so any missing value is one that a test sets to null or leaves unset.
 */
package com.zennotor.vcc.business.configuration

import app.config4.InteractionConfig
import app.pelvitor.PelvitorConfiguration
import com.calnono.flame.testing.fake
import com.zennotor.util.Action1
import com.zennotor.vcc.android.VccSystemException
import com.zennotor.vcc.android.interaction.model.FastCustomizationConfig
import com.zennotor.vcc.android.rest.ClientAppSettingsDTO
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.rest.LoggerLevel
import com.zennotor.vcc.android.rest.RecordAudioVideoInteraction
import com.zennotor.vcc.business.configuration.color.IColorProvider
import com.zennotor.vcc.shared.configuration.IStyleProvider
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The launch configuration combined with the server's client settings: the settings reply fills the fields (with the
 * provider's fallbacks for missing values), sets the socket address, reaches the subscribers and hands the colour
 * customization to the style provider; a missing reply or a failed colour parse fails the returned Completable.
 */
@RunWith(RobolectricTestRunner::class)
class ClientApplicationConfigurationProviderTest {

    /**
     * The object the colour fake returns from getFastCustomization; the settings reply sets its
     * agent-joined flag.
     */
    private val customization = FastCustomizationConfig(false)
    /**
     * A var, so a test can switch the colour parse to fail.
     */
    private var parsed: Single<FastCustomizationConfig> = Single.just(customization)
    private val styled = mutableListOf<Any?>()

    private val launch = PelvitorConfiguration(
        "1.0", "http://127.0.0.1/", "ws://127.0.0.1/", InteractionType.Video, true, false, "entry", "subject",
        "x=1&mediumType=A", false, false, "key", false, false, false, false, false, false, null, null, null, "token",
        null, null, false, false, false, 0L, false, false, false, false, false, false, false, false, null, false,
        false, false, false, false
    )

    /**
     * Shared with the provider; the settings reply writes webSocketAddress here, so tests read it
     * directly.
     */
    private val config = InteractionConfig(launch)

    /**
     * Both fakes throw on any call they do not expect, so a test fails if the provider reaches
     * other style or colour methods.
     */
    private fun provider(configuration: InteractionConfig = config) = ClientApplicationConfigurationProvider(
        RuntimeEnvironment.getApplication(),
        configuration,
        fake<IStyleProvider> { name, args -> if (name == "setFastCustomizationConfig") styled += args[0] else error(name); null },
        fake<IColorProvider> { name, _ ->
            when (name) {
                "parse" -> parsed
                "getFastCustomization" -> customization
                else -> error(name)
            }
        }
    )

    /** The server sends every flag and number; the reply starts from false and 0 before the values a case needs. */
    private fun reply() = ClientAppSettingsDTO().apply {
        // Only setters whose parameter is the boxed Boolean or Integer get values. Setters taking
        // primitives, enums, strings or arrays are left alone, so those fields stay unset.
        javaClass.methods.filter { it.name.startsWith("set") && it.parameterCount == 1 }.forEach {
            when (it.parameterTypes[0]) {
                java.lang.Boolean::class.java -> it.invoke(this, false)
                java.lang.Integer::class.java -> it.invoke(this, 0)
            }
        }
    }

    @Before
    fun inPlace() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun settingsReplyFillsTheProviderWithItsFallbacksAndReachesTheSubscribers() {
        val provider = provider()
        val heard = mutableListOf<String>()
        provider.invokeWhenRemoteSettingsAvailable(Action1 { heard += "waiting" })
        provider.subscribeToSettingsChanges(Action1 { heard += "changes" })
        // Before any settings arrive: RecordAll, and no file-transmission configuration or holiday
        // list.
        assertEquals(RecordAudioVideoInteraction.RecordAll, provider.getRecordAudioVideoInteractionMode())
        assertNull(provider.getFileTransmissionConfiguration())
        assertNull(provider.getHolidayList())

        val dto = reply().apply {
            setNetworkSpeedTestDurationMilis(null)
            setTcpConnectivityTestMaxDurationMilis(7000)
            setIsChatChannelAvailable(null)
            setIsAudioChannelAvailable(false)
            setGetPendingCallbacksIntervalInSeconds(null)
            setHistSentFpsFrequencyInSecond(4)
            setClientBusinessFeatures(arrayOf("ClientScreenSharing", "conference"))
            setAgentJoinedInteractionMessageEnabled(true)
            setMaxChatMessageLength(300)
        }
        provider.setRemoteSettings(dto).test().assertComplete()

        // A reply runs the waiting action and then the change subscriber.
        assertEquals(listOf("waiting", "changes"), heard)
        assertEquals(listOf<Any?>(customization), styled)
        assertTrue(customization.agentJoinedInteractionMessageEnabled)
        // No socket address from the server: the launch address is used.
        assertEquals("ws://127.0.0.1/WebSockets/VccWebSocketHandler.ashx", config.webSocketAddress)
        // The null speed-test duration falls back to 5000, while the explicit 7000 is kept.
        assertEquals(5000L, provider.getNetworkSpeedDurationMilis())
        assertEquals(7000L, provider.getTcpConnectivityTestMaxDurationMilis())
        assertTrue(provider.isChatChannelAvailable())
        assertFalse(provider.isAudioChannelAvailable())
        // The null callback interval falls back to 1, and the stop-after value keeps the reply's
        // 0.
        assertEquals(1, provider.getPendingCallbacksIntervalInSeconds())
        assertEquals(0, provider.getPendingCallbacksStopAfterInteractionCreatedInSeconds())
        // The reply never set the recording mode, so it reads Unknown, not the RecordAll seen
        // before settings.
        assertEquals(RecordAudioVideoInteraction.Unknown, provider.getRecordAudioVideoInteractionMode())
        assertEquals(1, provider.getWcagTimeInSecondsForAnnouncingApplicationState())
        assertEquals(1, provider.getInteractionStatsConfiguration()!!.histSentBandwidthFrequencyInSecond)
        assertEquals(4, provider.getInteractionStatsConfiguration()!!.histSentFpsFrequencyInSecond)
        assertTrue(provider.isClientScreenSharingEnabled())
        // Only "ClientScreenSharing" turns a feature on; the lowercase "conference" entry leaves
        // conferences off.
        assertFalse(provider.isConferenceEnabled())
        assertEquals(300, provider.getMaxMessageLength())
        assertEquals(0, provider.getFileTransmissionConfiguration()!!.getFileTransmissionErrorThreshold())

        // Settings present: a late action runs at once; the subscribers hear every later reply.
        provider.invokeWhenRemoteSettingsAvailable(Action1 { heard += "late" })
        provider.setRemoteSettings(reply().apply { setWebsocketAddress("wss://10.0.2.2/") }).test().assertComplete()
        // The second reply runs the "waiting" action again, so an action registered before
        // settings arrived stays registered. "late" ran only once.
        assertEquals(listOf("waiting", "changes", "late", "waiting", "changes"), heard)
        // The server's address replaces the launch address, and the same handler path is appended.
        assertEquals("wss://10.0.2.2/WebSockets/VccWebSocketHandler.ashx", config.webSocketAddress)
    }

    @Test
    fun missingReplyOrFailedColourParseFailsTheSettingsStep() {
        val provider = provider()
        val heard = mutableListOf<String>()
        provider.subscribeToSettingsChanges(Action1 { heard += "changes" })
        // A null reply fails with VccSystemException before any subscriber runs.
        provider.setRemoteSettings(null).test().assertError(VccSystemException::class.java)
        assertEquals(emptyList<String>(), heard)

        parsed = Single.error(IllegalStateException("colours"))
        provider.setRemoteSettings(reply().apply { setMaxChatMessageLength(10) }).test().assertError(IllegalStateException::class.java)
        // The fields and subscribers come before the colour parse; the style provider does not get the customization.
        assertEquals(10, provider.getMaxMessageLength())
        assertEquals(listOf("changes"), heard)
        assertEquals(emptyList<Any?>(), styled)
    }

    @Test
    fun launchFlagsOverrideTheServerLogSettingsAndShapeInitParamsAndBroadcasts() {
        val server = reply().apply {
            setMaxRemoteErrorLogCount(9)
            setAllowDisplayLogs(false)
            setLoggerLevel(LoggerLevel.values().first())
        }
        val plain = provider()
        plain.setRemoteSettings(server).test().assertComplete()
        // Without the launch override, the server's 9 and false are kept, and the log text ends
        // with F flags.
        assertEquals(9, plain.getCustomerMaxRemoteErrorLogCount())
        assertFalse(plain.getCustomerAllowDisplayLogs())
        assertTrue(plain.getLogConfigText().endsWith(",ADD:F,ADL:F,AE:F,OV:F"))
        // The log text starts with "LL:" and the first character of the level's name, then ",RL:".
        assertTrue(plain.getLogConfigText().startsWith("LL:" + LoggerLevel.values().first().toString()[0] + ",RL:"))
        assertNull(plain.getBroadcastPermission())
        // The non-empty "token" as external interaction token makes this true.
        assertTrue(plain.isStartedFromExternalCommunicator())
        assertTrue(plain.isNoWaitingChatEnabled())

        // Only the mediumType value changes: A becomes V, then C, and the rest of the init
        // parameters stay the same.
        plain.changeInitParamsMediumType("V")
        assertEquals("x=1&mediumType=V", plain.getInitParams())
        plain.changeInitParamsMediumType("C")
        assertEquals("x=1&mediumType=C", plain.getInitParams())

        // The override flag, protected broadcasts and an empty token are the only changes from the
        // plain launch.
        val overridden = provider(InteractionConfig(launch.copy(overrideServerLogFlag = true, protectedBroadcasts = true, externalInteractionToken = "")))
        overridden.setRemoteSettings(server).test().assertComplete()
        // With the override, the server's 9 and false give way to 5 and true, and every log flag
        // reads T.
        assertEquals(5, overridden.getCustomerMaxRemoteErrorLogCount())
        assertTrue(overridden.getCustomerAllowDisplayLogs())
        assertTrue(overridden.getLogConfigText().endsWith(",ADD:T,ADL:T,AE:T,OV:T"))
        // Protected broadcasts give a permission made of the package name and a fixed suffix;
        // without them it is null.
        assertEquals(RuntimeEnvironment.getApplication().packageName + ".vcc.communication.RECEIVE_BROADCASTS",
            overridden.getBroadcastPermission())
        assertFalse(overridden.isStartedFromExternalCommunicator())
    }
}
