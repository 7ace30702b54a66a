/*
 * Decodes incoming encoded audio samples and plays the resulting PCM through an AudioTrack in
 * streaming mode, holding playback back until enough audio is queued. configure must supply a
 * decoder before startImpl can build the track, because the track's format comes from the
 * decoder's output settings. newSample drops samples that arrive while stopped or too late, then
 * decodes each one into a pooled short array. Samples are collected in initialBuffer until their
 * summed duration reaches the buffer length; after that, each sample is written straight to the
 * track. Every write reports the estimated audio position to the video synchronization logic, and
 * decoded arrays are returned to the pool afterwards.
 */
package com.zennotor.vcc.shared.media.audio

import android.media.AudioManager
import android.media.AudioTrack
import android.os.Handler
import android.os.Looper
import com.zennotor.vcc.android.VccSystemException
import com.zennotor.vcc.android.logging.TraceLog
import com.zennotor.vcc.android.rest.ClientPhoneCallStatus
import com.zennotor.vcc.android.rest.EncodingParamsDTO
import com.zennotor.vcc.android.rest.StreamState
import com.zennotor.vcc.shared.configuration.IMediaBufferingConfiguration
import com.zennotor.vcc.shared.interaction.ITimeProvider
import com.zennotor.vcc.shared.media.MediaSample
import com.zennotor.vcc.shared.media.video.IVideoSynchronizationLogic
import com.zennotor.vcc.shared.media.video.incoming.IncomingVideoBandwidthMonitor
import java.util.LinkedList
import timber.log.Timber

class AudioPlayer(private val audioManager: AudioManager,
                  private val audioDecoderFactory: IAudioDecoderFactory,
                  private val mediaBufferingConfiguration: IMediaBufferingConfiguration,
                  private val timeProvider: ITimeProvider,
                  videoSynchronizationLogic: IVideoSynchronizationLogic)
  : BaseAudioPlayer(videoSynchronizationLogic) {

  /**
   * Counts how many arrays the pool has had to allocate; it is only used for logging.
   */
  private var decodedSamplesBufferCounter = 0

  private var volumeInScale: Int = 0
  private var totalShortsWrote: Int = 0
  /**
   * Created fresh by each startImpl that builds a track, so newSample can only append to it after
   * such a start.
   */
  private lateinit var initialBuffer: MutableList<AudioSample>
  private var initialBufferLengthTicks: Long = 0
  private var isInitialBufferFilled: Boolean = false
  /**
   * Pool of reusable PCM arrays: decodedSampleBuffer takes from it, and writePcmBytes returns each
   * array to it after the write.
   */
  private var decodedSamplesBuffer: MutableList<ShortArray> = LinkedList()

  private var audioTrack: AudioTrack? = null
  private var audioDecoder: IAudioDecoder? = null
  private var settings: PcmAudioSettings? = null

  private fun feedInitialBuffer() {
    for (audioSample in initialBuffer) {
      writePcmBytes(audioSample)
    }
    initialBuffer.clear()
    Timber.d("Finished feeding the initial buffer.")
  }

  private fun feedNewAudioSample(audioSample: AudioSample) {
    writePcmBytes(audioSample)
    TraceLog.trace("Written %d to the audio track", audioSample.data.size)
  }

  /**
   * Target amount of queued audio, used both as the initial fill level and as the age limit for
   * dropping samples.
   */
  private val bufferLengthMs: Int
    get() = mediaBufferingConfiguration.mediaBuffersLengthTcpMilliseconds + mediaBufferingConfiguration.additionalBufferingTimeMilliseconds

  private val decodedSampleBuffer: ShortArray
    get() {
      // When the pool is empty, a new 3200-short array is allocated, so the pool only grows to
      // what is in use at the same time.
      if (decodedSamplesBuffer.size == 0) {
        decodedSamplesBuffer.add(ShortArray(3200))
        Timber.d("Resizing decoded audio samples buffer to %s", ++decodedSamplesBufferCounter)
      }
      return decodedSamplesBuffer.removeAt(0)
    }

  private val isAudioMuted: Boolean
    get() {
      return volumeInScale == 0
    }

  private fun isSampleTooOld(sample: MediaSample): Boolean {
    // 10 000 ticks per millisecond
    return timeProvider.ticksSinceZeroHour > sample.ticksSinceZeroHour + bufferLengthMs * 10000
  }

  private fun muteSample(pcmSample: ShortArray) {
    pcmSample.fill(0)
  }

  private fun recycleDecodedSampleBuffer(buffer: ShortArray) {
    decodedSamplesBuffer.add(buffer)
  }

  private fun release() {
    // The decoder is released before the track, and both fields are set to null, so calling this
    // again does nothing.
    val decoder = audioDecoder
    if (decoder != null) {
      decoder.dispose()
      audioDecoder = null
    }

    val track = audioTrack
    if (track != null) {
      track.stop()
      track.release()
      audioTrack = null
    }
  }

  private var androidStreamType: Int = 0

  private fun updateVolumeInScale() {
    val super123 = 9F
    // Device volume as a fraction of the stream's maximum, used for the scale below.
    val audioLevel = audioManager.getStreamVolume(androidStreamType).toFloat() / audioManager.getStreamMaxVolume(androidStreamType)
    // Maps the fraction onto a scale through super123; for example, level 0.5 gives 1 + 4.5 = 5.5,
    // which truncates to 5.
    this.volumeInScale = (1 + super123 * audioLevel).toInt()
  }

  private fun writePcmBytes(audioSample: AudioSample) {
    val data = audioSample.data
    // The muted check zeroes the decoded data before it reaches the track, so the write still
    // keeps the timeline advancing.
    if (isAudioMuted) {
      muteSample(data)
    }
    audioTrack!!.write(data, 0, data.size)
    totalShortsWrote += data.size
    // samples written but not yet played, converted to ticks
    val numberOfShots = totalShortsWrote - audioTrack!!.playbackHeadPosition
    // Converts pending samples to ticks; for example, 8000 pending at 16000 samples per second
    // gives 8000 × 10,000,000 / 16000 = 5,000,000 ticks, which is 500 ms.
    val playbackTimeDurationNs = numberOfShots.toLong() * 1000 * 10000 / settings!!.samplesPerSecond
    // Subtracting the not-yet-played span gives the start time of what is audible now, not of what
    // was just written.
    videoSynchronizationLogic.setCurrentAudioTicks(audioSample.startTime - playbackTimeDurationNs)
    recycleDecodedSampleBuffer(data)
  }

  override fun close() {
    release()
  }

  override fun configure(encodingParams: EncodingParamsDTO) {
    Timber.i("configure, encodingParams: %s", encodingParams)
    this.audioDecoder = audioDecoderFactory.createDecoder(encodingParams)
  }

  /**
   * A decode failure is rethrown wrapped unless the stream has meanwhile been stopped, in which
   * case it is only logged.
   */
  override fun newSample(sample: MediaSample) {
    if (state === StreamState.Stopped) {
      Timber.w("newSample, state: %s, Ticks: %s, Now: %s", state, sample.ticksSinceZeroHour, timeProvider.ticksSinceZeroHour)
      return
    }
    if (isSampleTooOld(sample)) {
      Timber.w("newSample, Dropping old audio sample. Ticks: %s, Now: %s", sample.ticksSinceZeroHour, timeProvider.ticksSinceZeroHour)
      return
    }
    try {
      val audioReceivedByteBuffer = AudioFrame(sample.data)
      val srcAudioSegment = audioReceivedByteBuffer.byteBuffer.toSegment()

      val destPcmSamples = decodedSampleBuffer
      audioDecoder!!.decode(srcAudioSegment.data, srcAudioSegment.offset, srcAudioSegment.length, destPcmSamples)
      val audioSample = AudioSample(audioReceivedByteBuffer.startTime, sample.ticksSinceZeroHour, audioReceivedByteBuffer.duration, destPcmSamples)
      TraceLog.trace("New audio sample. StartTime:%s, Ticks:%s, Duration:%s", audioReceivedByteBuffer.startTime, sample.ticksSinceZeroHour, audioReceivedByteBuffer.duration)

      if (isInitialBufferFilled) {
        feedNewAudioSample(audioSample)
      } else {
        initialBuffer.add(audioSample)
        initialBufferLengthTicks += audioSample.duration
        // Durations are summed in ticks; for example, with a 300 ms buffer (3,000,000 ticks) and
        // 20 ms samples, play starts on the fifteenth sample.
        if (initialBufferLengthTicks >= bufferLengthMs * 10000) {
          Timber.d("Initial buffer is ready. Audio will play now")
          isInitialBufferFilled = true
          // The queued samples are written before play is called, so the track starts with the
          // full buffer.
          feedInitialBuffer()
          audioTrack!!.play()
        }
      }
    } catch (e: Exception) {
      if (state !== StreamState.Stopped) {
        throw VccSystemException("Error occurred while trying to process an audio sample", e)
      } else {
        Timber.w("Tried to decode audio frame but the stream is stopped. Probably a stopping state race conditions occurred")
      }
    }
  }

  override fun pauseImpl() {
    Timber.i("pauseImpl")
    try {
      audioTrack?.let {
        it.pause()
        // Flushing 250 ms after the pause, on the main thread, discards any data the track still
        // holds unplayed.
        Handler(Looper.getMainLooper()).postDelayed({
          it.flush()
        }, 250)
      }
    } catch (e: Exception) {
      Timber.e(e, "pauseImpl.error")

    }
  }

  override fun setMonitor(monitor: IncomingVideoBandwidthMonitor) {
    //Not supported
  }

  override fun setState(state: StreamState) {
    super.setState(state)
    videoSynchronizationLogic?.setAudioStreamState(state)
  }

  override fun startImpl() {
    Timber.d("startImpl")
    super.startImpl()
    // Nothing starts while a phone call is not marked as ended.
    if (clientPhoneCallStatusValue == ClientPhoneCallStatus.PhoneCallEnded) {
      if (state === StreamState.Stopped) {
        Timber.d("Starting new audioplayer")
        // If configure was never called, there is no decoder, so no track is built and the state
        // stays Stopped.
        audioDecoder?.let {
          this.settings = it.outputPcmFormat
          val bufferLengthBytesFromSampleDuration = this.settings!!.getBufferLengthBytesFromSampleDuration(bufferLengthMs)
          audioTrack = AudioTrack(androidStreamType, this.settings!!.samplesPerSecond, this.settings!!.channelsAudioFormat, this.settings!!.bitsPerSampleAudioFormat, bufferLengthBytesFromSampleDuration, AudioTrack.MODE_STREAM)
          updateVolumeInScale()
          initialBuffer = ArrayList()
          setState(StreamState.Streaming)
        }
      } else {
        Timber.d("Resuming audioplayer")
        // On resume, the existing track is reused and only the pending initial samples are
        // discarded.
        initialBuffer.clear()
        audioTrack!!.play()
        setState(StreamState.Streaming)
      }
      totalShortsWrote = 0
    }
  }

  override fun stopImpl() {
    Timber.i("stopImpl")
    super.stopImpl()
    // Resetting these makes the next start buffer a full initial amount again; release also
    // disposes the decoder, so configure is needed before the next fresh start.
    isInitialBufferFilled = false
    initialBufferLengthTicks = 0
    release()
  }

}
