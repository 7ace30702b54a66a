/*
 * Display contract for WebRTC video. Remote tracks and surfaces are attached per direction id
 * string, render view bounds can be set either by edges or by size, and a local capturer can be
 * supplied.
 */
package com.zennotor.vcc.android.webrtc

import org.webrtc.SurfaceViewRenderer
import com.zennotor.vcc.android.VideoSurfaceRenderer
import org.webrtc.VideoCapturer
import org.webrtc.VideoTrack

interface WebRtcPresenter : VideoSurfaceRenderer<SurfaceViewRenderer?> {
    fun initialize()
    fun disposeAll()
    fun setRemoteVideoTrack(videoTrack: VideoTrack, directionId: String)
    fun removeRemoteVideoTrack(videoTrack: VideoTrack?, directionId: String)
    override fun setRemoteSurface(surface: SurfaceViewRenderer?, directionId: String)
    override fun setRenderViewDimensions(left: Int, top: Int, right: Int, bottom: Int)
    override fun setRenderViewDimensions(width: Int, height: Int)
    fun setLocalCapturer(localCapturer: VideoCapturer)
}
