/*
 * Drives MediaStateProvider through fakes whose answers are read from this class's mutable fields,
 * so a test changes a field and then fires a trigger. A trigger is the reconnect-finished or
 * channels-closed subject, a device callback stored in deviceChanges, or a direct
 * notifyConfigurationChanged call. The fake configuration service keeps each summary in sent and
 * its success and failure callbacks in replies, and a test answers a send by calling one of those
 * callbacks. Network state comes from the shadowed ConnectivityManager of the application that
 * NetworkInfoReporter is built on. With the IO scheduler replaced by a trampoline, every send
 * happens before the trigger returns, so counts can be checked right after it.
 */
package com.zennotor.vcc.android.business

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.calnono.flame.testing.fake
import com.zennotor.util.Action0
import com.zennotor.util.Action1
import com.zennotor.vcc.android.interaction.hold.InteractionHoldController
import com.zennotor.vcc.android.rest.ConfigurationSummaryDto
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.rest.StreamState
import com.zennotor.vcc.shared.communication.ChannelEvent
import com.zennotor.vcc.shared.communication.service.IConfigurationService
import com.zennotor.vcc.shared.events.ChannelsReconnectEventsProvider
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.media.audio.IAudioPlayer
import com.zennotor.vcc.shared.media.audio.IAudioStreamer
import com.zennotor.vcc.shared.media.video.IVideoPlayer
import com.zennotor.vcc.shared.media.video.IVideoStreamer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import network.diagnostics.NetworkInfoReporter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * The configuration summary (microphone, camera, Wi-Fi) reaches the server on the device, reconnect and
 * channel-close events; calls made during a send are followed by fresh sends, and a notification while
 * offline sends nothing and leaves later ones free.
 */
@RunWith(RobolectricTestRunner::class)
class MediaStateProviderTest {

    /**
     * The same application is given to NetworkInfoReporter and shadowed by online(), so the
     * network set there is the one the summaries report as Wi-Fi.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The interaction and hold fakes read these three on every call, so a change takes effect on
     * the next notification; the defaults describe an initialized video interaction not on hold.
     */
    private var initialized = true
    private var onHold = false
    private var type = InteractionType.Video
    /**
     * Summaries in send order; replies[i] holds the success and failure callbacks of sent[i].
     */
    private val sent = mutableListOf<ConfigurationSummaryDto>()
    private val replies = mutableListOf<Pair<Action0, Action1<Exception>>>()
    /**
     * Device-state callbacks registered by the streamers, keyed by "audio" or "video"; calling one
     * stands for a device change of that kind.
     */
    private val deviceChanges = mutableMapOf<String, Action0>()
    /**
     * Audio streaming and video stopped is why the first summary reports the microphone active and
     * the camera inactive.
     */
    private var audioState = StreamState.Streaming
    private var videoState = StreamState.Stopped
    /**
     * Handed to the provider through the reconnect events fake; onNext on either one triggers a
     * send.
     */
    private val finished = PublishSubject.create<ChannelEvent.ChannelsReconnectFinishedEvent>()
    private val closed = PublishSubject.create<ChannelEvent.AllInteractionChannelsClosedEvent>()

    /**
     * Answers the streamer methods by name, with getState reading the lambda at each call so later
     * field changes show; any method not listed throws through error(name), failing the test if
     * the provider calls something else.
     */
    private fun streamer(kind: String, state: () -> StreamState) = { name: String, args: Array<Any?> ->
        when (name) {
            "getState" -> state()
            "isDeviceAvailable" -> true
            "isAudioFocusLost" -> false
            "registerToDeviceStateChange" -> { deviceChanges[kind] = args[0] as Action0; null }
            else -> error(name)
        }
    }

    private val audio = fake<IAudioStreamer>(streamer("audio") { audioState })
    private val video = fake<IVideoStreamer>(streamer("video") { videoState })

    /**
     * Only the MediaProvider argument is given; createStreamersAndPlayers takes the audio and
     * video streamers from it before the controller is passed to the provider.
     */
    private val media = VccMediaServicesController(null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, fake<MediaProvider> { name, _ ->
            when (name) {
                "getAudioStreamer" -> audio
                "getVideoStreamer" -> video
                "getLocalAudioPlayer" -> fake<IAudioPlayer>()
                "getRemoteVideoPlayer" -> fake<IVideoPlayer>()
                else -> null
            }
        }, null).apply { createStreamersAndPlayers() }

    /**
     * Arguments in order: interaction, configuration service, media controller, reconnect events,
     * network reporter and hold controller; each fake here throws on any method it does not name.
     */
    @Suppress("UNCHECKED_CAST")
    private val provider = MediaStateProvider(
        fake<IInteractionObject> { name, _ ->
            when (name) {
                "isInitialized" -> initialized
                "getInteractionType" -> type
                else -> error(name)
            }
        },
        fake<IConfigurationService> { name, args ->
            if (name == "notifyConfigurationChanged" && args.size == 3) {
                // Only the three-argument overload is recorded: the summary, then the success
                // callback, then the failure callback.
                sent += args[0] as ConfigurationSummaryDto
                replies += args[1] as Action0 to args[2] as Action1<Exception>
            } else error(name)
            null
        },
        media,
        fake<ChannelsReconnectEventsProvider> { name, _ ->
            when (name) {
                "getChannelsReconnectFinishedEventStream" -> finished
                "getChannelsReconnectingEventStream" -> PublishSubject.create<ChannelEvent.ChannelsReconnectingEvent>()
                "getAllInteractionChannelsClosedEventStream" -> closed
                else -> error(name)
            }
        },
        NetworkInfoReporter(context),
        fake<InteractionHoldController> { name, _ -> if (name == "isOnHold") onHold else error(name) }
    )

    /**
     * Replaces the active network with a Wi-Fi NetworkInfo whose availability and state follow
     * connected; set it before the trigger whose summary should see it.
     */
    private fun online(connected: Boolean) {
        val manager = shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        manager.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, connected,
            if (connected) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED))
    }

    @Before
    fun sendInPlace() {
        // Runs IO work on the calling thread, so each trigger's send is recorded before the next
        // assertion.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun aNotificationWhileOfflineLeavesTheReconnectAndDeviceSummariesFree() {
        online(false)
        // The initial notification is forced while offline: nothing is sent.
        provider.init()
        assertEquals(0, sent.size)

        // Back online, the reconnect event sends the first summary, still flagging Wi-Fi as
        // changed after the offline attempt, with the microphone's changed flag left null.
        online(true)
        finished.onNext(ChannelEvent.ChannelsReconnectFinishedEvent())
        assertEquals(1, sent.size)
        with(sent[0]) {
            assertEquals(true, isMicrophoneActive)
            assertEquals(false, isCameraActive)
            assertEquals(true, isMobileWiFiActive)
            assertEquals(true, changedMobileWiFiState)
            assertNull(changedMicrophoneState)
        }
        // Acknowledging the first send lets the next one go and makes its reported states the
        // baseline, which is why sent[1] flags only the camera as changed.
        replies[0].first.call()

        // Only the video state changes: the camera becomes active and is the one state flagged as
        // changed, while the microphone and Wi-Fi flags read false.
        videoState = StreamState.Streaming
        deviceChanges.getValue("video").call()
        assertEquals(2, sent.size)
        with(sent[1]) {
            assertEquals(true, isCameraActive)
            assertEquals(true, changedCameraState)
            assertEquals(false, changedMicrophoneState)
            assertEquals(false, changedMobileWiFiState)
        }
        replies[1].first.call()
        // With the second send acknowledged, closing all channels sends a third summary.
        closed.onNext(ChannelEvent.AllInteractionChannelsClosedEvent())
        assertEquals(3, sent.size)
    }

    @Test
    fun onlyAnInitializedOrHeldInteractionReportsAndCallsDuringASendAreFollowed() {
        // A chat interaction that is neither initialized nor on hold sends nothing, even though
        // the network is up.
        online(true)
        type = InteractionType.Chat
        initialized = false
        provider.notifyConfigurationChanged()
        assertEquals(0, sent.size)

        // Being on hold is enough on its own: the same call now sends.
        onHold = true
        provider.notifyConfigurationChanged()
        assertEquals(1, sent.size)
        // Chat reports no microphone or camera.
        assertNull(sent[0].isMicrophoneActive)
        assertNull(sent[0].isCameraActive)
        // Both calls come while the first send has no reply yet, so neither sends at once.
        provider.notifyConfigurationChanged()
        provider.notifyConfigurationChanged()
        assertEquals(1, sent.size)

        // A failed send still goes on; its Wi-Fi state is not taken as acknowledged.
        replies[0].second.call(Exception("server"))
        // Trace: the failure reply brings send two, its success brings send three, and the third
        // reply brings none, so after the two waiting calls exactly two more summaries go out.
        assertEquals(2, sent.size)
        assertEquals(true, sent[1].changedMobileWiFiState)
        replies[1].first.call()
        assertEquals(3, sent.size)
        // Send two succeeded, so send three no longer flags Wi-Fi as changed.
        assertEquals(false, sent[2].changedMobileWiFiState)
        replies[2].first.call()
        assertEquals(3, sent.size)

        // With nothing in flight, a new call sends at once.
        provider.notifyConfigurationChanged()
        assertEquals(4, sent.size)
    }
}
