/*
 * Tracks the resolution requested for one remote video direction and applies it to an attached
 * surface renderer, while the stream lifecycle hooks here stay empty. requestVideoResolutionChange
 * drops repeated sizes and requests made while the interaction is finishing. It then records the
 * new size and sends a resolution-change request through the media service on the io scheduler,
 * raising videoResolutionChangeRequested on success. refreshVideoDimensions later pushes the
 * recorded size to the renderer set by registerVideoRenderer. resetLastRequestedResolution zeroes
 * the remembered size so the next request is not seen as a repeat.
 */
package com.zennotor.vcc.shared.media.video

import com.zennotor.util.extensions.subscribeCompletable
import com.zennotor.vcc.android.VideoSurfaceRenderer
import com.zennotor.vcc.android.rest.ConnectionDirectionInfo
import com.zennotor.vcc.android.rest.EncodingParamsDTO
import com.zennotor.vcc.android.rest.Resolution
import com.zennotor.vcc.android.rest.ResolutionChangeRequestDto
import com.zennotor.vcc.android.rest.StreamState
import com.zennotor.vcc.shared.communication.service.IMediaService
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.media.MediaSample
import com.zennotor.vcc.shared.media.StreamPlayerBase
import com.zennotor.vcc.shared.media.video.incoming.IncomingVideoBandwidthMonitor
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

public open class BaseVideoPlayer(videoSynchronizationLogic: IVideoSynchronizationLogic, val interactionObject: IInteractionObject, val mediaServiceProxy: IMediaService, val directionId: String) : StreamPlayerBase(videoSynchronizationLogic), IVideoPlayer {
  /**
   * Size of the last request that passed the filter; its fields are mutated in place rather than
   * the object being replaced.
   */
  override var lastRequestedResolution: Resolution = Resolution()

  /**
   * Null until registerVideoRenderer and again after unregisterVideoRenderer;
   * refreshVideoDimensions returns early while it is null.
   */
  protected open var videoRenderer: VideoSurfaceRenderer<*>? = null

  override var videoResolutionChangeHeightPx: Int = 0

  /**
   * Set only by the success handler of a sent request and cleared by refreshVideoDimensions, so it
   * marks a confirmed size still waiting to be applied.
   */
  override var videoResolutionChangeRequested: Boolean = false

  override var videoResolutionChangeWidthPx: Int = 0

  override var audioFocusLost: Boolean = false

  /**
   * Size last handed to the renderer, copied from the pending change fields in
   * refreshVideoDimensions.
   */
  override var renderDimenCacheHeightPx: Int = 0

  override var renderDimenCacheWidthPx: Int = 0

  init {
    state = StreamState.Stopped
  }

  private fun shouldRequestNewVideoResolution(lastRequestedResolution: Resolution,
      width: Int, height: Int, directionId: String): Boolean {
    // Example: with 640x480 remembered, a request for 640x480 logs and returns false, while
    // 1280x720 passes unless the interaction is finishing.
    if (lastRequestedResolution.width == width && lastRequestedResolution.height == height) {
      Timber.w("requestVideoResolutionChange directionId:$directionId with no result. The same size: width:$width, height: $height [lastRequestedResolution:$lastRequestedResolution]")
      return false
    } else if (interactionObject.isInteractionAboutFinishing) {
      Timber.w("requestVideoResolutionChange directionId:$directionId with no result. Interaction is finishing: width: $width, height: $height, returning because isInteractionAboutFinishing")
      return false
    } else {
      return true
    }
  }

  override fun close(): Unit {
    // Does nothing
  }

  override fun configure(encodingParams: EncodingParamsDTO): Unit {
    // Does nothing
  }

  override fun newSample(sample: MediaSample): Unit {
    // Does nothing
  }

  override fun pauseImpl(): Unit {
    // Does nothing
  }

  override fun refreshVideoDimensions() {
    Timber.d("refreshVideoDimensions, videoRenderer: $videoRenderer")
    if (videoRenderer == null) {
      Timber.e("refreshVideoDimensions | VIDEO RENDERER IS NULL")
      return
    }
    // The flag is cleared only once a renderer exists, so with no renderer the early return leaves
    // the change pending for a later call.
    videoResolutionChangeRequested = false
    videoRenderer?.setRenderViewDimensions(videoResolutionChangeWidthPx, videoResolutionChangeHeightPx)
    renderDimenCacheWidthPx = videoResolutionChangeWidthPx
    renderDimenCacheHeightPx = videoResolutionChangeHeightPx
  }

  override fun registerVideoRenderer(videoRenderer: VideoSurfaceRenderer<*>) {
    Timber.d("registerVideoRenderer, videoRenderer: $videoRenderer for directionId:$directionId")
    this.videoRenderer = videoRenderer
  }

  override fun requestVideoResolutionChange(width: Int, height: Int) {
    Timber.d("requestVideoResolutionChange directionId:$directionId, width: $width, height: $height lastRequestedResolution:$lastRequestedResolution")
    if (!shouldRequestNewVideoResolution(lastRequestedResolution, width, height,
            directionId)) {
      return
    }
    // The cache is updated before the service answers, so after a failed request a retry with the
    // same size is still filtered out until resetLastRequestedResolution runs.
    lastRequestedResolution.width = width
    lastRequestedResolution.height = height
    videoResolutionChangeWidthPx = width
    videoResolutionChangeHeightPx = height

    // A fresh Resolution goes into the request instead of lastRequestedResolution, whose fields a
    // later request or reset can change.
    val resolutionChangeDto: Resolution = Resolution()
    resolutionChangeDto.width = width
    resolutionChangeDto.height = height
    val dto: ResolutionChangeRequestDto = ResolutionChangeRequestDto()
    dto.resolution = resolutionChangeDto
    val connectionDirectionInfo: ConnectionDirectionInfo = ConnectionDirectionInfo()
    connectionDirectionInfo.source = "c"
    connectionDirectionInfo.destination = directionId
    dto.directionInfo = connectionDirectionInfo
    Timber.d("requestVideoResolutionChange directionId:$directionId sending request dto:${dto}")
    // Turns the callback-style service call into a Completable: the first callback completes it
    // and the second passes the error to onError.
    Completable.create { emitter ->
      mediaServiceProxy.requestVideoResolutionChange(dto,
          { emitter.onComplete() },
          {
            emitter.onError(it)
          })
    }
        .subscribeOn(Schedulers.io())
        .subscribeCompletable({
          Timber.e(t = it, message = "requestVideoResolutionChange directionId:$directionId error")
        },
            {
              Timber.i("requestVideoResolutionChange directionId:$directionId callback")
              videoResolutionChangeRequested = true
            })
  }

  override fun resetLastRequestedResolution() {
    Timber.d("resetLastRequestedResolution directionId:$directionId resetLastRequestedResolution")
    // After zeroing, any nonzero size passes the repeat check, though a 0x0 request would still be
    // filtered.
    lastRequestedResolution.width = 0
    lastRequestedResolution.height = 0
  }

  override fun setMonitor(monitor: IncomingVideoBandwidthMonitor): Unit {
    // Does nothing
  }

  override fun startImpl(): Unit {
    // Does nothing
  }

  override fun stopImpl(): Unit {
    // Does nothing
  }

  override fun unregisterVideoRenderer() {
    Timber.d("unregisterVideoRenderer for directionId:$directionId")
    // Only drops the reference; the cached render dimensions and the pending flag keep their
    // values.
    videoRenderer = null
  }
}
