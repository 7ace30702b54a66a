/*
 * Tears down interaction media in one pass. Channel monitoring is stopped and callbacks are closed
 * first. Then the services controller, streaming, media channels, audio session and screen
 * debugging are released, and WebRTC is closed last.
 */
package com.zennotor.vcc.android.interaction.mediacontrol

import injection.config.AppScope
import app.vcc.audio.AudioSession
import com.zennotor.vcc.android.business.VccMediaServicesController
import com.zennotor.vcc.android.webrtc.WebRtcController
import com.zennotor.vcc.business.onscreendebug.ScreenDebugManager
import com.zennotor.vcc.shared.communication.ICallbackEventsProvider
import com.zennotor.vcc.shared.communication.IInteractionChannelsMonitoring
import com.zennotor.vcc.shared.communication.mediaChannels.MediaChannelsAggregator
import com.zennotor.vcc.shared.media.IMediaStreamingAggregator
import io.reactivex.Single

@AppScope
class PelvitorInteractionMediaTerminator(
  private val interactionCallbackEventsProvider: ICallbackEventsProvider,
  private val mediaServicesController: VccMediaServicesController,
  private val mediaStreamingAggregator: IMediaStreamingAggregator,
  private val mediaChannelsAggregator: MediaChannelsAggregator,
  private val interactionChannelsMonitoring: IInteractionChannelsMonitoring,
  private val webRtcController: WebRtcController,
  private val audioComponent: AudioSession,
  private val screenDebugManager: ScreenDebugManager
): InteractionMediaTerminator
{
  // Every step before the return runs synchronously at call time, before anyone subscribes. The
  // Boolean the caller receives comes only from the Single returned by webRtcController.close().
  override fun terminateMedia(): Single<Boolean> {
    interactionChannelsMonitoring.stopMonitoring()
    interactionCallbackEventsProvider.close()

    mediaServicesController.dispose()

    // The completion callback passed here is empty, so no further action is tied to streaming
    // finishing its stop.
    mediaStreamingAggregator.stopAll {
    }
    mediaChannelsAggregator.close()

    audioComponent.release()
    screenDebugManager.dispose()

    return webRtcController.close()
  }
}
