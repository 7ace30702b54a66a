package com.zennotor.vcc.shared.media.video

import com.zennotor.vcc.android.VideoSurfaceRenderer
import com.zennotor.vcc.android.rest.Resolution
import com.zennotor.vcc.shared.media.AvStreamPlayer

/**
 * Place to keep all common variables that relate to video playback
 */
interface IVideoPlayer : AvStreamPlayer {
    /**
     * Control if requested resolution change
     */
    var videoResolutionChangeRequested: Boolean

    /**
     * Holds last requested width for video
     */
    var videoResolutionChangeWidthPx: Int

    /**
     * Holds last requested height for video
     */
    var videoResolutionChangeHeightPx: Int

    /**
     * Holds last requested width for render
     */
    var renderDimenCacheWidthPx: Int

    /**
     * Holds last requested height for render
     */
    var renderDimenCacheHeightPx: Int

    /**
     * Holds last requested resolution change
     */
    var lastRequestedResolution: Resolution

    /**
     *  Request video resolution change
     *   @param width width in pixels
     *   @param height height in pixels
     */
    fun requestVideoResolutionChange(width: Int, height: Int)

    /**
     * Register [VideoSurfaceRenderer]
     * @param videoRenderer [VideoSurfaceRenderer]
     */
    fun registerVideoRenderer(videoRenderer: VideoSurfaceRenderer<*>)

    /**
     * Unregister [VideoSurfaceRenderer]
     */
    fun unregisterVideoRenderer()

    /**
     * Refresh video dimensions
     */
    fun refreshVideoDimensions()

    /**
     * Invalidate value of last requested [lastRequestedResolution] resolution
     */
    fun resetLastRequestedResolution()

}
