/*
 * Audio output contract: switch the speakerphone on and off, query the output, register a Context
 * for the output controller's broadcasts, and manage playback and output-change listeners. Because
 * it extends the focus listener, every router also receives audio focus loss and gain callbacks.
 */
package app.vcc.audio

import android.content.Context
import app.audio.listener.AudioPlaybackListener
import app.audio2.AudioFocusManager
import com.zennotor.vcc.android.components.audio.stateobservers.AudioOutputController

interface AudioRouter: AudioFocusManager.FocusListener {
    fun toggleSpeakerphone()

    fun resumeAudio()

    fun turnOffSpeakerphone()

    /**
     * Called by HeadphoneReceiver on unplug when the speakerphone is off.
     */
    fun restoreAudioOutput()

    fun isSpeakerphoneOn(): Boolean

    fun isAudioReady(): Boolean

    fun attachContext(context: Context)

    fun detachContext(context: Context)

    fun attachAudioPlayingListener(listener: AudioPlaybackListener)

    fun detachAudioPlayingListener(listener: AudioPlaybackListener)

    fun addOutputChangeListener(listener: AudioOutputController.OutputChangeListener)

    fun removeOutputChangeListener(listener: AudioOutputController.OutputChangeListener)
}
