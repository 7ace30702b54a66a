/*
 * Builds the core component from a CoreModule whose configuration points at loopback endpoints. It
 * then feeds two headset-unplug broadcasts to a HeadphoneReceiver wired to the core's audio
 * component and event aggregator. The first unplug, with speakerphone on, turns speakerphone off
 * in both the component and the system AudioManager; the second restores the speaker output. Each
 * receive is followed by idling the main looper, so work posted to it has run before the
 * assertions. @After clears the core so later tests start without it.
 */
package com.zennotor.util.di

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import androidx.test.core.app.ApplicationProvider
import app.config4.InteractionConfig
import app.pelvitor.PelvitorConfiguration
import com.zennotor.util.di.module.CoreModule
import com.zennotor.util.threading.SafeThreadFactory
import com.zennotor.util.threading.ThrowableListener
import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.HeadphoneReceiver
import com.zennotor.vcc.android.components.audio.stateobservers.AudioOutputController
import com.zennotor.vcc.android.rest.InteractionType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The video SDK's core is built the way its start code builds it (InjectionCoreContext.create with a
 * CoreModule), and a headset unplug runs through the HeadphoneReceiver over the core's own audio
 * session, audio sink and event aggregator.
 */
@RunWith(RobolectricTestRunner::class)
class InjectionCoreContextTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Video interaction with local endpoints; the remaining flags are false, null or zero.
     */
    private fun configuration() = PelvitorConfiguration(
        "1.0", "http://127.0.0.1/", "ws://127.0.0.1/", InteractionType.Video, false, false, "entry", "subject",
        "", false, false, "key", false, false, false, false, false, false, null, null, null, null, null, null,
        false, false, false, 0L, false, false, false, false, false, false, false, false, null, false, false,
        false, false, false
    )

    /**
     * Headset-plug broadcast with state 0, the unplugged state.
     */
    private fun unplug() = Intent(AudioManager.ACTION_HEADSET_PLUG).putExtra("state", 0)

    @After
    fun dropCore() = InjectionCoreContext.setCoreComponent(null)

    @Test
    fun coreFromItsModuleRoutesAHeadsetUnplugThroughItsAudioSession() {
        InjectionCoreContext.create(CoreModule(context, InteractionConfig(configuration()), SafeThreadFactory(fake<ThrowableListener>())))
        val core = InjectionCoreContext.getCoreComponent()
        val audio = core.audioComponent()
        // The audio component is one shared instance. A second call returns the same object, so
        // the receiver and the test act on one audio session.
        assertSame(audio, core.audioComponent())

        val outputs = mutableListOf<String>()
        audio.addOutputChangeListener(object : AudioOutputController.OutputChangeListener {
            override fun onChangedToHeadphones() { outputs += "headphones" }
            override fun onChangedToSpeaker() { outputs += "speaker" }
            override fun onChangedToSpeakerphone() { outputs += "speakerphone" }
        })
        val published = core.audioOutputChangedEventStream().test()
        val receiver = HeadphoneReceiver(audio, core.interactionEventAggregator())

        audio.resumeAudio()
        // resumeAudio leaves speakerphone on, which is the state the first unplug acts on.
        assertTrue(audio.isSpeakerphoneOn())
        // Speakerphone on: the unplug turns it off.
        receiver.onReceive(context, unplug())
        ShadowLooper.idleMainLooper()
        assertFalse(audio.isSpeakerphoneOn())
        assertFalse(context.getSystemService(AudioManager::class.java).isSpeakerphoneOn)
        // Speakerphone off: the unplug restores the output the sink held before, the speaker.
        receiver.onReceive(context, unplug())
        ShadowLooper.idleMainLooper()
        assertFalse(audio.isSpeakerphoneOn())
        // The listener hears speakerphone on resume, then speaker after each unplug. The core's
        // output-changed stream holds two values.
        assertEquals(listOf("speakerphone", "speaker", "speaker"), outputs)
        assertEquals(2, published.values().size)
    }
}
