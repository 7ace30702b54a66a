/*
 * Connects the media services controller and the audio output controller to app listeners. At
 * construction it subscribes to playback and streamer events, mirrors them into the three state
 * fields and forwards them to attached listeners. Media service start and stop request and abandon
 * audio focus, while focus loss and gain save and restore the speakerphone. observeRecording
 * toggles the recorder and completes once the stream reports the state that toggle should reach.
 */
package app.vcc.audio

import android.content.Context
import app.audio.listener.AudioPlaybackListener
import app.audio.listener.AudioRecordingListener
import app.audio2.AudioFocusManager
import injection.config.AppScope
import com.zennotor.vcc.android.business.AudioPlayerListener
import com.zennotor.vcc.android.business.AudioStreamerListener
import com.zennotor.vcc.android.business.ServicesState
import com.zennotor.vcc.android.business.StreamStateListener
import com.zennotor.vcc.android.business.VccMediaServicesController
import com.zennotor.vcc.android.components.audio.stateobservers.AudioOutputController
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

@AppScope
class AudioSessionImpl(private val mediaServicesController: VccMediaServicesController,
                       private val audioFocus: AudioFocusManager,
                       private val audioSink: AudioOutputController) : AudioSession,
        VccMediaServicesController.MediaServicesInitializationListener {

    /**
     * Plain lists fed by attach and detach. A listener attached twice is notified twice per event,
     * and one detach removes one copy.
     */
    private val playingListeners = arrayListOf<AudioPlaybackListener>()
    private val recordingListeners = arrayListOf<AudioRecordingListener>()

    /**
     * Written by the streamer callbacks below. RUNNING is the one value that isRecordingRunning
     * and toggleRecording treat as running.
     */
    var recordingState: ServicesState = ServicesState.STOPPED
    /**
     * consultantState follows playback events with direction id "a" and directionState those with
     * "aII". Any other id, null included, changes neither.
     */
    var consultantState: ServicesState = ServicesState.STOPPED
    var directionState: ServicesState = ServicesState.STOPPED

    /**
     * Captured on focus loss and read on focus gain to decide whether the speakerphone comes back
     * on.
     */
    private var speakerphoneOnBeforeFocusLoss: Boolean = false

    /**
     * Listeners register during construction, so callbacks can arrive as soon as the object
     * exists.
     */
    init {
        registerListeners()
        mediaServicesController.addMediaServicesInitializationListener(this)
        audioFocus.addListener(this)
    }

    private fun registerListeners() {
        mediaServicesController.addConsultantAudioStateListener(object : AudioPlayerListener {
            override fun onAudioStarted(directionId: String?) {
                if (directionId == "a") {
                    consultantState = ServicesState.RUNNING
                } else if (directionId == "aII") {
                    directionState = ServicesState.RUNNING
                }
                // Every event reaches the playback listeners, whatever its direction id.
                playingListeners.forEach { it.onAudioPlayingStarted(directionId) }
                Timber.d("onAudioStarted")
            }

            override fun onAudioStopped(directionId: String?) {
                if (directionId == "a") {
                    consultantState = ServicesState.STOPPED
                } else if (directionId == "aII") {
                    directionState = ServicesState.STOPPED
                }

                playingListeners.forEach { it.onAudioPlayingStopped(directionId) }
                Timber.d("onAudioStopped")
            }
        })

        mediaServicesController.addClientAudioStreamerStateListener(object : AudioStreamerListener {
            override fun onRunning() {
                // State changes before listeners run, so a listener that calls isRecordingRunning
                // already sees the new value.
                recordingState = ServicesState.RUNNING
                recordingListeners.forEach { it.onAudioRecordingStarted() }
                Timber.d("onAudioStreamerRunning")
            }

            override fun onStopped() {
                recordingState = ServicesState.STOPPED
                recordingListeners.forEach { it.onAudioRecordingStopped() }
                Timber.d("onAudioStreamerStopped")
            }

            override fun onPaused() {
                recordingState = ServicesState.PAUSED
                recordingListeners.forEach { it.onAudioRecordingPaused() }
                Timber.d("onAudioStreamerPaused")
            }
        })
    }

    private fun subscribeStreamState(emitter: CompletableEmitter) {
        // A subscriber disposed before this runs gets no listener, and the recorder is not
        // toggled.
        if (emitter.isDisposed)
            return

        // The toggle below pauses a running recorder and starts any other, so the listener waits
        // for the matching event: onPaused when running, onStreaming otherwise. Example: state
        // PAUSED leads to startRecording and a StartedEmitterListener.
        val listener = if (isRecordingRunning())
            createPausedListener(emitter)
        else
            createStartedListener(emitter)

        // Disposing the subscription removes the listener. RxJava also runs this when the emitter
        // completes or errors, so a failed wait leaves no listener registered.
        emitter.setCancellable { unsubscribeStreamState(listener) }
        mediaServicesController.addClientAudioStreamStateListener(listener)
        // Toggling only after the listener is in place means the resulting state event cannot fire
        // before anyone listens.
        toggleRecording()
    }

    private fun unsubscribeStreamState(listener: StreamStateListener) {
        mediaServicesController.removeClientAudioStreamStateListener(listener)
    }

    private fun createPausedListener(emitter: CompletableEmitter): StreamStateListener {
        return PausedEmitterListener(emitter, this)
    }

    private fun createStartedListener(emitter: CompletableEmitter): StreamStateListener {
        return StartedEmitterListener(emitter, this)
    }

    override fun attachAudioPlayingListener(listener: AudioPlaybackListener) {
        playingListeners.add(listener)
        Timber.v("attachAudioPlayingListener, listener: $listener, listeners: $playingListeners")
    }

    override fun detachAudioPlayingListener(listener: AudioPlaybackListener) {
        playingListeners.remove(listener)
        Timber.v("detachAudioPlayingListener, listener: $listener, listeners: $playingListeners")
    }

    override fun attachContext(context: Context) {
        audioSink.registerBroadcastReceiver(context)
    }

    override fun detachContext(context: Context) {
        audioSink.unregisterBroadcastReceiver(context)
    }

    /**
     * The choice rests on the sink's current report: off turns the speakerphone on through
     * resumeAudio, and on turns it off.
     */
    override fun toggleSpeakerphone() {
        if (isSpeakerphoneOn()) {
            turnOffSpeakerphone()
        } else {
            resumeAudio()
        }
    }

    override fun isSpeakerphoneOn(): Boolean {
        return audioSink.isSpeakerphoneOn()
    }

    override fun resumeAudio() {
        audioSink.turnOnSpeakerphone()
    }

    /**
     * Ready means the sink reports headphone output; with the speaker active this returns false.
     */
    override fun isAudioReady(): Boolean {
        return audioSink.isHeadphonesOutput()
    }

    override fun turnOffSpeakerphone() {
        audioSink.turnOffSpeakerphone()
    }

    /**
     * The sink's turn-off goes back to the output that was active before the speakerphone:
     * headphones while the sink still reports them, otherwise the speaker.
     */
    override fun restoreAudioOutput() {
        audioSink.turnOffSpeakerphone()
    }

    override fun removeOutputChangeListener(listener: AudioOutputController.OutputChangeListener) {
        audioSink.removeChangeListener(listener)
    }

    override fun addOutputChangeListener(listener: AudioOutputController.OutputChangeListener) {
        audioSink.addChangeListener(listener)
    }

    override fun startRecording() {
        mediaServicesController.startAudioRecorder()
    }

    override fun attachAudioRecordingListener(listener: AudioRecordingListener) {
        recordingListeners.add(listener)
        Timber.v("attachAudioRecordingListener, listener: $listener, listeners: $recordingListeners")
    }

    /**
     * Each subscription toggles the recorder once, so subscribing twice toggles twice. subscribeOn
     * runs the listener setup and the toggle on a computation thread.
     */
    override fun observeRecording(): Completable {
        return Completable.create { subscribeStreamState(it) }
                .subscribeOn(Schedulers.computation())
    }

    override fun detachAudioRecordingListener(listener: AudioRecordingListener) {
        recordingListeners.remove(listener)
        Timber.v("detachAudioRecordingListener, listener: $listener, listeners: $recordingListeners")
    }

    override fun pauseRecording(pausedManually: Boolean) {
        mediaServicesController.pauseAudioRecorder(pausedManually)
    }

    override fun isRecordingRunning(): Boolean {
        return recordingState == ServicesState.RUNNING
    }

    /**
     * PAUSED and STOPPED both lead to startRecording. A pause made through this toggle passes true
     * for pausedManually.
     */
    override fun toggleRecording() {
        if (isRecordingRunning()) {
            pauseRecording(true)
        } else {
            startRecording()
        }
    }

    override fun onFocusLost() {
        // Read before the controller is told about the loss. A second loss before any gain
        // overwrites the saved value with the state at that moment.
        speakerphoneOnBeforeFocusLoss = audioSink.isSpeakerphoneOn()
        mediaServicesController.onAudioFocusLost()
    }

    override fun onFocusGained() {
        mediaServicesController.onAudioFocusGained()
        // Only a speakerphone that was on comes back on; one that was off stays as the sink left
        // it.
        if (speakerphoneOnBeforeFocusLoss) {
            resumeAudio()
        }
    }

    fun requestAudioFocus() {
        audioFocus.requestFocus()
    }

    fun abandonAudioFocus() {
        audioFocus.abandonFocus()
    }

    /**
     * Focus is requested once media services are up, and it is abandoned when they stop, after the
     * speakerphone is switched off.
     */
    override fun onMediaServicesInitialized() {
        requestAudioFocus()
    }

    override fun onMediaServicesStopped() {
        turnOffSpeakerphone()
        abandonAudioFocus()
    }

    /**
     * Removes the two self-registrations made in init, so focus and initialization callbacks stop
     * reaching this session.
     */
    override fun release() {
        audioFocus.removeListener(this)
        mediaServicesController.removeMediaServicesIntitializationListener(this)
    }

    /**
     * Used when recording was running: it completes on onPaused and fails on streaming or stop. It
     * removes itself before completing. Because it is nested, it may reach the outer class's
     * private controller.
     */
    private class PausedEmitterListener(private val emitter: CompletableEmitter,
                                      private val session: AudioSessionImpl
    ) : StreamStateListener {

        override fun onStreaming() {
            val error = IllegalStateException("Paused event expected but Running was given")
            emitter.onError(error)
        }

        override fun onStopped() {
            val error = IllegalStateException("Paused event expected but Stopped was given")
            emitter.onError(error)
        }

        override fun onPaused() {
            session.mediaServicesController.removeClientAudioStreamStateListener(this)
            emitter.onComplete()
        }
    }

    /**
     * Counterpart for a start: it completes on onStreaming and fails with IllegalStateException on
     * paused or stopped.
     */
    private class StartedEmitterListener(private val emitter: CompletableEmitter,
                                         private val session: AudioSessionImpl
    ) : StreamStateListener {

        override fun onStreaming() {
            session.mediaServicesController.removeClientAudioStreamStateListener(this)
            emitter.onComplete()
        }

        override fun onPaused() {
            val error = IllegalStateException("Started event expected but Paused was given")
            emitter.onError(error)
        }

        override fun onStopped() {
            val error = IllegalStateException("Started event expected but Stopped was given")
            emitter.onError(error)
        }
    }
}
