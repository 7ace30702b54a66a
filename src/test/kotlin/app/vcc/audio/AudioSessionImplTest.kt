/*
 * Wires AudioSessionImpl to a real AudioFocusManagerImpl over Robolectric's AudioManager, a media
 * controller subclass that logs its focus callbacks, and a fake output whose speaker state is the
 * speaker field. Both tests read the shared heard list for the order of events. The notifier is
 * built over a main-looper Handler, so the test idles the looper after each notification before
 * asserting. The recording test replaces the computation scheduler with trampoline, and the After
 * method undoes that.
 */
package app.vcc.audio

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.audio.listener.AudioRecordingListener
import app.audio2.AudioFocusManagerImpl
import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.business.MediaServicesNotifier_Factory
import com.zennotor.vcc.android.business.ServicesState
import com.zennotor.vcc.android.business.VccMediaServicesController
import com.zennotor.vcc.android.components.audio.stateobservers.AudioOutputController
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.rest.StreamState
import com.zennotor.vcc.shared.interaction.IInteractionObject
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The video call's audio session (app scope) over the media controller, the focus manager and the output: it asks for
 * focus when the media services are up; after a permanent focus loss the speakerphone comes back on focus gain only if
 * it was on when the focus went; transient losses are ignored; when the services stop the speaker goes off and focus is
 * given back. Recording follows the customer's streamer; observeRecording toggles it and completes on the state the
 * toggle should give (a pause when it was running, streaming when it was not), failing on any other.
 */
@RunWith(RobolectricTestRunner::class)
class AudioSessionImplTest {

    /**
     * Ordered log of focus callbacks, speaker switches and recording events, shared by both tests.
     */
    private val heard = mutableListOf<String>()
    /**
     * The speaker state the fake output reports and changes; the test also sets it directly to set
     * up a case.
     */
    private var speaker = false
    /**
     * Built over the main looper, with a first dependency that answers every call with null.
     */
    private val notifier = MediaServicesNotifier_Factory.newInstance(fake { _, _ -> null }, Handler(Looper.getMainLooper()))
    /**
     * Reports Chat as the interaction type and false for every other call.
     */
    private val chat = fake<IInteractionObject> { n, _ -> if (n == "getInteractionType") InteractionType.Chat else false }
    /**
     * Every constructor argument is null except the chat interaction and the notifier; only the
     * two focus callbacks are overridden, so that they log.
     */
    private val media = object : VccMediaServicesController(null, null, null, null, chat, null, null, null, null, null, null,
        null, null, null, null, notifier, null, null, null) {
        override fun onAudioFocusLost() { heard += "media focus lost" }
        override fun onAudioFocusGained() { heard += "media focus gained" }
    }
    /**
     * Any call other than the three speaker members fails with its name.
     */
    private val output = fake<AudioOutputController> { n, _ ->
        when (n) {
            "isSpeakerphoneOn" -> speaker
            "turnOnSpeakerphone" -> { speaker = true; heard += "speaker on" }
            "turnOffSpeakerphone" -> { speaker = false; heard += "speaker off" }
            else -> error(n)
        }
    }
    private val audioManager = ApplicationProvider.getApplicationContext<Context>().getSystemService(AudioManager::class.java)
    /**
     * The focus manager gets its own interaction, which reports Audio and fails on any other call.
     */
    private val focus = AudioFocusManagerImpl(audioManager,
        fake<IInteractionObject> { n, _ -> if (n == "getInteractionType") InteractionType.Audio else error(n) })
    private val session = AudioSessionImpl(media, focus, output)

    /**
     * Resets the scheduler handler set in the recording test so it does not carry into other
     * tests.
     */
    @After
    fun reset() = RxJavaPlugins.reset()

    /**
     * Runs the pending main-looper tasks so the notifier's posted changes are delivered.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theSpeakerphoneComesBackAfterAFocusLossOnlyIfItWasOn() {
        // Once the services are up, the session asks for focus, which shows as the last request on
        // the shadow AudioManager.
        session.onMediaServicesInitialized()
        val request = shadowOf(audioManager).lastAudioFocusRequest
        assertNotNull(request)

        // The speaker is on at the moment of the permanent loss, so it should come back on the
        // next gain.
        speaker = true
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        // Switching it off after the loss does not cancel that, and the transient loss that
        // follows logs nothing.
        speaker = false
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        assertEquals(listOf("media focus lost", "media focus gained", "speaker on"), heard)

        heard.clear()
        // This time the speaker is off before the loss, so the gain after it does not turn it on
        // again.
        session.turnOffSpeakerphone()
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        // Stopping the services logs a second "speaker off" and gives focus back.
        session.onMediaServicesStopped()
        assertEquals(listOf("speaker off", "media focus lost", "media focus gained", "speaker off"), heard)
        // A non-null abandoned request shows that focus was given back.
        assertFalse(shadowOf(audioManager).lastAbandonedAudioFocusRequest == null)
    }

    @Test
    fun observingRecordingWaitsForTheStateTheToggleShouldGive() {
        // Trampoline runs computation work at once on the test thread, so observeRecording settles
        // inside idle().
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        session.attachAudioRecordingListener(object : AudioRecordingListener {
            override fun onAudioRecordingStarted() { heard += "recording" }
            override fun onAudioRecordingStopped() { heard += "stopped" }
            override fun onAudioRecordingPaused() { heard += "paused" }
        })
        // The customer's streamer running starts recording: the listener hears "recording" and
        // isRecordingRunning turns true.
        notifier.onClientAudioStreamerStateChanged(ServicesState.RUNNING)
        idle()
        assertTrue(session.isRecordingRunning())

        // Recording is running, so the toggle should give a pause, and a Paused stream state
        // completes it.
        val pause = session.observeRecording().test()
        notifier.onClientAudioStreamStateChanged(StreamState.Paused)
        idle()
        pause.assertComplete()

        // The streamer pausing stops recording, and the listener hears "paused".
        notifier.onClientAudioStreamerStateChanged(ServicesState.PAUSED)
        idle()
        assertFalse(session.isRecordingRunning())
        val start = session.observeRecording().test()
        // Recording was not running, so Paused is not the expected state and this observer fails
        // with IllegalStateException.
        notifier.onClientAudioStreamStateChanged(StreamState.Paused)
        idle()
        start.assertError(IllegalStateException::class.java)
        val again = session.observeRecording().test()
        // When recording is not running, Streaming is the expected state, so this observer
        // completes.
        notifier.onClientAudioStreamStateChanged(StreamState.Streaming)
        idle()
        again.assertComplete()
        // Stream-state changes do not reach the listener; only the two streamer changes do.
        assertEquals(listOf("recording", "paused"), heard)
    }
}
