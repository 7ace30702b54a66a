/*
 * Builds the audio player with a real AudioManager from Robolectric and fakes for the decoder (16
 * kHz, mono, 16-bit PCM), the buffering settings (100 ms for TCP, 0 for every other value), a
 * clock fixed at zero and the video synchronization logic. The synchronization fake records each
 * setCurrentAudioTicks call, so its count shows how many blocks the player let through. Samples
 * are 50 ms each, so two samples fill the 100 ms prebuffer. The test then stops, reconfigures and
 * restarts the player to check that the prebuffer is filled again from empty.
 */
package com.zennotor.vcc.shared.media.audio

import android.content.Context
import android.media.AudioManager
import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.rest.EncodingParamsDTO
import com.zennotor.vcc.shared.configuration.IMediaBufferingConfiguration
import com.zennotor.vcc.shared.interaction.ITimeProvider
import com.zennotor.vcc.shared.media.MediaSample
import com.zennotor.vcc.shared.media.video.IVideoSynchronizationLogic
import com.zennotor.vcc.shared.transmission.TransmissionContentTypes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import serialization2.SerializationStream

/**
 * The TCP audio player holds incoming audio back until a full prebuffer (here 100 ms) has arrived,
 * and does so again after the stream is stopped and started anew.
 */
@RunWith(RobolectricTestRunner::class)
class AudioPlayerPrebufferTest {

    /**
     * Each entry is one ticks value passed on to the synchronization logic, so the size counts the
     * blocks played.
     */
    private val writtenToTrack = mutableListOf<Long>()
    private val player = AudioPlayer(
        audioManager = RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE) as AudioManager,
        audioDecoderFactory = fake<IAudioDecoderFactory> { _, _ ->
            fake<IAudioDecoder> { name, _ -> if (name == "getOutputPcmFormat") PcmAudioSettings(16000, 1, 16) else null }
        },
        mediaBufferingConfiguration = fake<IMediaBufferingConfiguration> { name, _ ->
            if (name == "getMediaBuffersLengthTcpMilliseconds") 100 else 0
        },
        timeProvider = fake<ITimeProvider> { _, _ -> 0L },
        videoSynchronizationLogic = fake<IVideoSynchronizationLogic> { name, args ->
            if (name == "setCurrentAudioTicks") writtenToTrack += args[0] as Long
            null
        }
    )

    /** 50 ms of audio (500,000 ticks) starting at [startTime]. */
    private fun sample(startTime: Long): MediaSample {
        // The frame holds the start time, then the duration in ticks (500,000 × 100 ns = 50 ms),
        // then 16 bytes of silent payload.
        val frame = SerializationStream.createGrowable("audio").apply {
            writeLong(startTime)
            writeLong(500_000L)
            writeBytes(ByteArray(16), 0, 16)
        }
        return MediaSample(0L, frame, TransmissionContentTypes.Audio)
    }

    @Test
    fun aRestartedStreamPrebuffersAgainBeforePlaying() {
        player.configure(EncodingParamsDTO())
        player.start()
        player.newSample(sample(1))
        // 50 ms of the 100 ms prebuffer has arrived, so nothing has been played yet.
        assertEquals(0, writtenToTrack.size)
        player.newSample(sample(2))
        // The second sample completes 100 ms, and both buffered blocks are released together,
        // which gives 2.
        assertEquals(2, writtenToTrack.size)

        // The order stop, configure, start is the same as for the first start.
        player.stop()
        player.configure(EncodingParamsDTO())
        player.start()
        player.newSample(sample(3))

        // A single 50 ms sample after the restart is below the 100 ms prebuffer again, so the
        // count stays at 2.
        assertEquals(2, writtenToTrack.size)
    }
}
