package com.zennotor.vcc.android.components.audio.stateobservers

import android.content.Context

/** Host of all the available options regarding audio configuration (bluetooth, speaker, headphones) */
interface AudioOutputController {

    fun isSpeakerphoneOn(): Boolean

    /** Sets speakerphone enabled - moves media audio from headphones*/
    fun turnOnSpeakerphone()

    /**
     * Pair with registerBroadcastReceiver on the same context.
     */
    fun unregisterBroadcastReceiver(context: Context)

    /**
     * Listeners stay referenced until removed, so remove each one before it goes away.
     */
    fun addChangeListener(listener: OutputChangeListener)

    /** Switches back to devices which were active before speakerphone was turned on */
    fun turnOffSpeakerphone()

    fun isHeadphonesOutput(): Boolean

    fun registerBroadcastReceiver(context: Context)

    fun removeChangeListener(listener: OutputChangeListener)

    interface OutputChangeListener {
        fun onChangedToHeadphones()
        fun onChangedToSpeaker()
        fun onChangedToSpeakerphone()
    }


}
