/*
 * Tracks which of three outputs audio goes to (speakerphone, built-in speaker, headphones) and
 * notifies registered listeners after each change. The starting state is probed from AudioManager
 * during construction; after that it changes only through turnOnSpeakerphone, turnOffSpeakerphone,
 * or plug broadcasts reaching onReceive once registerBroadcastReceiver has run.
 * previousOutputSource records the state before a speakerphone switch or plug event, so turning
 * speakerphone off or a later state-0 broadcast can restore it.
 */
package com.zennotor.vcc.android.components.audio.stateobservers

import android.annotation.TargetApi
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioDeviceInfo
import android.media.AudioManager
import app.audio2.headsetPlugFilter
import app.device.version.VersionChecks
import injection.config.AppScope
import timber.log.Timber

@AppScope
class PelviTorAudioSink(private val audioManager: AudioManager) :
    BroadcastReceiver(),
    AudioOutputController {

    /**
     * Set by detection in init and by every switch afterwards, so it is non-null once construction
     * finishes.
     */
    private var outputSource: OutputSource? = null
    /**
     * Stays null until the first speakerphone turn-on or a non-zero plug broadcast records a prior
     * state.
     */
    private var previousOutputSource: OutputSource? = null

    /**
     * Any current output device of one of these four types makes detection report HEADPHONES; the
     * AudioDeviceInfo type constants need API 23.
     */
    @TargetApi(23)
    private val headsetDeviceTypes = arrayListOf(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP, AudioDeviceInfo.TYPE_BLUETOOTH_SCO, AudioDeviceInfo.TYPE_WIRED_HEADPHONES, AudioDeviceInfo.TYPE_WIRED_HEADSET)

    //TODO KOTLIN: find a better solution for change listener - event source so we don't hard reference the listeners
    private val changeListeners = ArrayList<AudioOutputController.OutputChangeListener>()

    /**
     * Kotlin runs this after the property initializers above, so headsetDeviceTypes is already
     * filled when detection reads it.
     */
    init {
        logInitialSource()
    }

    private fun switchToHeadphones() {
        Timber.d("changeToHeadphones")
        // AudioManager is touched only when leaving speakerphone, so a switch between speaker and
        // headphones changes only the tracked state.
        if (outputSource == OutputSource.SPEAKERPHONE) {
            audioManager.isSpeakerphoneOn = false
        }

        outputSource = OutputSource.HEADPHONES
        for (listener in changeListeners) {
            listener.onChangedToHeadphones()
        }
    }

    private fun switchToSpeaker() {
        Timber.d("changeToSpeaker")
        if (outputSource == OutputSource.SPEAKERPHONE) {
            audioManager.isSpeakerphoneOn = false
        }

        outputSource = OutputSource.SPEAKER
        for (listener in changeListeners) {
            listener.onChangedToSpeaker()
        }
    }

    /**
     * Priority is speakerphone flag, then any headset-type output, then speaker; with speakerphone
     * on and a wired headset attached the result is SPEAKERPHONE.
     */
    private fun detectOutputSource(): OutputSource {
        if (audioManager.isSpeakerphoneOn) {
            return OutputSource.SPEAKERPHONE
        }

        val audioOutputDevices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        for (output in audioOutputDevices) {
            if (headsetDeviceTypes.contains(output.type)) {
                return OutputSource.HEADPHONES
            }
        }

        return OutputSource.SPEAKER
    }

    private fun logInitialSource() {
        outputSource = detectOutputSource()
        // The else branch covers HEADPHONES, the only other value detection returns.
        when (outputSource) {
            OutputSource.SPEAKERPHONE -> Timber.d("initial source is speakerphone")
            OutputSource.SPEAKER -> Timber.d("initial source is speaker")
            else -> Timber.d("initial source is headphones")
        }
    }

    override fun isHeadphonesOutput(): Boolean {
        return outputSource == OutputSource.HEADPHONES
    }

    override fun isSpeakerphoneOn(): Boolean {
        return outputSource == OutputSource.SPEAKERPHONE
    }

    override fun turnOnSpeakerphone() {
        Timber.d("turnOnSpeakerphone previously=$outputSource")
        audioManager.isSpeakerphoneOn = true

        // If speakerphone is already on, previousOutputSource becomes SPEAKERPHONE and the earlier
        // headphones or speaker state is no longer recorded.
        previousOutputSource = outputSource
        outputSource = OutputSource.SPEAKERPHONE

        for (listener in changeListeners) {
            listener.onChangedToSpeakerphone()
        }
    }

    override fun turnOffSpeakerphone() {
        Timber.d("turnOffSpeakerphone")
        audioManager.isSpeakerphoneOn = false

        // Example: headphones, then turnOnSpeakerphone (previous = HEADPHONES), then this call
        // routes to switchToHeadphones; starting from speaker it routes to switchToSpeaker.
        if (previousOutputSource == OutputSource.HEADPHONES || isHeadphonesOutput()) {
            switchToHeadphones()
        } else {
            switchToSpeaker()
        }
    }

    override fun registerBroadcastReceiver(context: Context) {
        Timber.d("registerBroadcastReceiver, context: $context")
        // On Android 14 and later the receiver is registered as not exported, so other apps cannot
        // deliver to it while system broadcasts still arrive.
        if (VersionChecks.isAndroid14OrLater()) {
            context.registerReceiver(this, headsetPlugFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(this, headsetPlugFilter)
        }
    }

    override fun unregisterBroadcastReceiver(context: Context) {
        Timber.d("unregisterBroadcastReceiver, context: $context")

        // Unregistering a receiver that is not registered throws IllegalArgumentException; it is
        // logged and swallowed, so repeated calls are harmless.
        try {
            context.unregisterReceiver(this)
        } catch (ex: IllegalArgumentException) {
            Timber.w(ex, "unregisterBroadcastReceiver: unregistering failed")
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        Timber.d("onReceive, intent: $intent")
        // State 0, which is also the value when the extra is absent, takes the first branch; any
        // other state, or a null intent, takes the headphones branch.
        val incomingAudioSourceCode: Int? = intent?.getIntExtra("state", 0)

        if (incomingAudioSourceCode != null && incomingAudioSourceCode == 0) {
            // While speakerphone is active a state-0 broadcast changes nothing, keeping the user's
            // explicit choice.
            if (outputSource == OutputSource.SPEAKERPHONE) {
                return
            }

            // Example: speakerphone on, a non-zero state records previous = SPEAKERPHONE and
            // switches to headphones, then state 0 turns speakerphone back on, which in turn
            // records previous = HEADPHONES.
            if (previousOutputSource == OutputSource.SPEAKERPHONE) {
                turnOnSpeakerphone()
            } else {
                switchToSpeaker()
            }
        } else {
            // Recorded before switching so a later state-0 broadcast or turnOffSpeakerphone can
            // return to what was active.
            previousOutputSource = outputSource
            switchToHeadphones()
        }
    }

    /**
     * Listeners are held strongly and notified in insertion order; adding the same one twice makes
     * it notified twice, and each removeChangeListener call removes only its first occurrence.
     */
    override fun addChangeListener(listener: AudioOutputController.OutputChangeListener) {
        Timber.d("addChangeListener: $listener")
        changeListeners.add(listener)
    }

    override fun removeChangeListener(listener: AudioOutputController.OutputChangeListener) {
        Timber.d("removeChangeListener: $listener")
        changeListeners.remove(listener)
    }

    private enum class OutputSource {
        SPEAKERPHONE,
        SPEAKER,
        HEADPHONES;
    }
}
