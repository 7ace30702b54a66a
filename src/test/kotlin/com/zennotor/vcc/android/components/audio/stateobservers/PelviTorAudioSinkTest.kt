/*
 * Drives the sink directly through onReceive with headset-plug intents, whose state extra is 1
 * when plugged and 0 when unplugged, and checks both the listener's log of output changes and the
 * speakerphone flag of Robolectric's AudioManager.
 */
package com.zennotor.vcc.android.components.audio.stateobservers

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The consultation's audio output: a headset plugged in while on speakerphone takes over, and unplugging it brings speakerphone back. */
@RunWith(RobolectricTestRunner::class)
class PelviTorAudioSinkTest {

    @Test
    fun unpluggingAHeadsetReturnsToTheSpeakerphoneUsedBefore() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val audio = context.getSystemService(AudioManager::class.java)
        // Built over the application's AudioManager, so the speakerphone flag read below is the
        // one the sink switches.
        val sink = PelviTorAudioSink(audio)
        val outputs = mutableListOf<String>()
        sink.addChangeListener(object : AudioOutputController.OutputChangeListener {
            override fun onChangedToHeadphones() { outputs += "headphones" }
            override fun onChangedToSpeaker() { outputs += "speaker" }
            override fun onChangedToSpeakerphone() { outputs += "speakerphone" }
        })
        sink.turnOnSpeakerphone()
        sink.onReceive(context, Intent(AudioManager.ACTION_HEADSET_PLUG).putExtra("state", 1))
        // Plugging in gives headphones output and turns speakerphone off.
        assertEquals(listOf(true, false), listOf(sink.isHeadphonesOutput(), audio.isSpeakerphoneOn))

        sink.onReceive(context, Intent(AudioManager.ACTION_HEADSET_PLUG).putExtra("state", 0))
        // Turning speakerphone on already reports a change, so three changes are logged.
        assertEquals(listOf("speakerphone", "headphones", "speakerphone"), outputs)
        assertEquals(true, audio.isSpeakerphoneOn)
    }
}
