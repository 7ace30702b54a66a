/*
 * Requests and releases audio focus for voice communication and relays focus changes to registered
 * listeners. requestFocus builds a request naming this object as the change listener and keeps it,
 * so abandonFocus can release that same request later. The platform then calls onAudioFocusChange,
 * which forwards full gains and losses to every listener in the order they were added, unless the
 * current interaction is a chat.
 */
package app.audio2

import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.shared.interaction.IInteractionObject
import injection.config.AppScope
import timber.log.Timber

@AppScope
class AudioFocusManagerImpl(
    private val audioManager: AudioManager,
    private val interactionObject: IInteractionObject
) : AudioFocusManager {

    /**
     * Holds the latest request; it is null until requestFocus runs, and until then abandonFocus
     * does nothing.
     */
    private var focusRequest: AudioFocusRequest? = null
    /**
     * Plain list: adding the same listener twice makes it be called twice, and remove drops one
     * occurrence.
     */
    private val focusListeners: MutableList<AudioFocusManager.FocusListener> = ArrayList()

    override fun abandonFocus() {
        Timber.d("abandonAudioFocusListener")
        focusRequest?.let { request ->
            audioManager.abandonAudioFocusRequest(request)
        }
    }

    /**
     * Delayed gain is refused, so the result is either granted or failed; a failure is only logged
     * and listeners are not told.
     */
    override fun requestFocus() {
        val audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            )
            .setAcceptsDelayedFocusGain(false)
            .setWillPauseWhenDucked(false)
            .setOnAudioFocusChangeListener(this)
            .build()

        focusRequest = audioFocusRequest

        audioManager.requestAudioFocus(audioFocusRequest).let { requestAudioFocus ->
            if (AudioManager.AUDIOFOCUS_REQUEST_FAILED == requestAudioFocus) {
                Timber.w("Can't acquire audio focus!")
            } else {
                Timber.d("requestAudioFocus: focus gained")
            }
        }
    }

    override fun onAudioFocusChange(focusChange: Int) {
        Timber.d("onAudioFocusChange: result: $focusChange")

        // Chat interactions ignore all focus changes.
        if (interactionObject.interactionType != InteractionType.Chat) {
            when (focusChange) {
                AudioManager.AUDIOFOCUS_GAIN -> {
                    Timber.i("Audio focus gained")
                    focusListeners.forEach { focusListener -> focusListener.onFocusGained() }
                }

                AudioManager.AUDIOFOCUS_LOSS -> {
                    Timber.i("audio focus lost -1 from skype")
                    focusListeners.forEach { focusListener -> focusListener.onFocusLost() }
                }

                // Transient losses, with or without ducking, reach no listener; only a permanent
                // loss calls onFocusLost.
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                    Timber.i("Transient audio focus lost, ignoring")
                }

                else -> Timber.i("audio focus else")
            }
        }
    }

    override fun removeListener(listener: AudioFocusManager.FocusListener) {
        focusListeners.remove(listener)
    }

    override fun addListener(listener: AudioFocusManager.FocusListener) {
        focusListeners.add(listener)
    }
}
