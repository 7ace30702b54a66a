/*
 * Builds the handler from fakes, captures the sample listener it registers during construction,
 * and feeds that listener one video sample to see whether the player fake is called.
 */
package com.zennotor.vcc.shared.media

import com.calnono.flame.testing.fake
import com.zennotor.util.nio.SampleListener
import com.zennotor.vcc.android.rest.DisableProcessingOption
import com.zennotor.vcc.shared.transmission.TransmissionContentTypes
import org.junit.Assert.assertEquals
import org.junit.Test

/** Incoming video samples reach the player unless video processing is switched off in the media settings. */
class IncomingMediaStreamHandlerTest {

    /**
     * The first fake stores args[1] of initializeMediaDataReadyHandler as the listener and answers
     * Video to any call; the second records each method name called on it; the last answers the
     * given option to every query.
     */
    private fun played(disabled: DisableProcessingOption): List<String> {
        val played = mutableListOf<String>()
        var samples: SampleListener? = null
        IncomingMediaStreamHandler(fake { name, args ->
            if (name == "initializeMediaDataReadyHandler") samples = args[1] as SampleListener
            TransmissionContentTypes.Video
        }, fake { name, _ -> played += name; null }, fake(), fake { _, _ -> disabled })
        // The `!!` fails the test if no listener was registered while the handler was being built.
        samples!!.onSample(MediaSample(1, null, TransmissionContentTypes.Video))
        return played
    }

    @Test
    fun videoSampleIsPlayedWhenOnlyAudioIsOff() {
        // Only audio is off, so one newSample call is expected.
        assertEquals(listOf("newSample"), played(DisableProcessingOption.Audio))
    }

    @Test
    fun videoSampleIsDroppedWhenAudioAndVideoAreOff() {
        // With Both switched off the player fake is never called.
        assertEquals(emptyList<String>(), played(DisableProcessingOption.Both))
    }
}
