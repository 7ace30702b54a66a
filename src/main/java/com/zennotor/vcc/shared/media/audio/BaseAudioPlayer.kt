/*
 * Default audio player that implements the player interface with empty operations and keeps a flag
 * recording whether the last request was a stop or a start. Regaining audio focus restarts
 * playback only when no stop came after the last start, while losing focus always pauses.
 * Subclasses call super.startImpl and super.stopImpl to keep that flag accurate.
 */
package com.zennotor.vcc.shared.media.audio

import com.zennotor.vcc.android.rest.ClientPhoneCallStatus
import com.zennotor.vcc.android.rest.EncodingParamsDTO
import com.zennotor.vcc.android.rest.StreamState
import com.zennotor.vcc.shared.media.MediaSample
import com.zennotor.vcc.shared.media.StreamPlayerBase
import com.zennotor.vcc.shared.media.video.IVideoSynchronizationLogic
import com.zennotor.vcc.shared.media.video.incoming.IncomingVideoBandwidthMonitor
import timber.log.Timber

open class BaseAudioPlayer(videoSynchronizationLogic: IVideoSynchronizationLogic): StreamPlayerBase(videoSynchronizationLogic), IAudioPlayer {

  private var wasAudioStoppedByConsultant: Boolean = false

  override var audioFocusLost: Boolean = false

  /**
   * Logs every read and write, and starts as PhoneCallEnded.
   */
  override var clientPhoneCallStatusValue: ClientPhoneCallStatus = ClientPhoneCallStatus.PhoneCallEnded
    set(value) {
      Timber.d("clientPhoneCallStatusValue set value: from:$field to:$value")
      field = value
    }

    get() {
      val value = field
      Timber.d("clientPhoneCallStatusValue get value:$value")
      return value
    }

  init {
    // Every player starts in Stopped.
    setState(StreamState.Stopped)
  }

  override fun close() {}

  override fun configure(encodingParams: EncodingParamsDTO) {}

  override fun newSample(sample: MediaSample) {}

  override fun setMonitor(monitor: IncomingVideoBandwidthMonitor) {}


  override fun pauseByAudioFocusLost() {
    Timber.w("pauseByAudioFocusLost()")
    pauseImpl()
  }

  override fun unpauseByAudioFocusGained() {
    Timber.i("unpauseByAudioFocusGained()")
    if (!wasAudioStoppedByConsultant) {
      startImpl()
    }
  }

  override fun startImpl() {
    wasAudioStoppedByConsultant = false
  }

  override fun pauseImpl() {
  }

  override fun stopImpl() {
    wasAudioStoppedByConsultant = true
  }
}
