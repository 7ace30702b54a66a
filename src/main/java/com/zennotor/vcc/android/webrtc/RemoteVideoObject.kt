/*
 * Routes one remote WebRTC video track to an on-screen SurfaceViewRenderer through a proxy sink,
 * so the track and the view can arrive, change or leave in either order. The track feeds the
 * proxy, and the proxy forwards frames to the last view set, dropping them while there is none.
 * Each view is initialized with the EGL context held by the shared WebRtcObject and is released
 * when it is replaced or on release().
 */
package com.zennotor.vcc.android.webrtc

import com.zennotor.vcc.android.logging.TraceLog
import org.webrtc.RendererCommon
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoFrame
import org.webrtc.VideoSink
import org.webrtc.VideoTrack
import timber.log.Timber

class RemoteVideoObject(private val directionId: String, private val webRtcObject: WebRtcObject) {
    private var remoteVideoTrack: VideoTrack? = null
    private var remoteVideoView: SurfaceViewRenderer? = null
    /**
     * Stays registered on the track across view changes; only its target is swapped.
     */
    private val remoteProxyRenderer: ProxyRenderer = ProxyRenderer()

    private fun initRenderer(surfaceViewRenderer: SurfaceViewRenderer) {
        Timber.d("initRenderer: for direction: $directionId")
        surfaceViewRenderer.init(webRtcObject.localEglBaseContext, object : RendererCommon.RendererEvents {
            override fun onFirstFrameRendered() {
                Timber.d("onFirstFrameRendered for direction: $directionId")
            }

            override fun onFrameResolutionChanged(width: Int, height: Int, rotation: Int) {
                Timber.d("onFrameResolutionChanged for direction: $directionId: W: $width, H: $height, rot: $rotation")
            }
        })
        // Aspect fill scales frames to cover the whole view, cropping the edges to keep the aspect
        // ratio.
        surfaceViewRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
        surfaceViewRenderer.setEnableHardwareScaler(true);

    }

    fun release() {
        remoteVideoView?.apply { release() } ?: Timber.w("tried to release null view directionId:$directionId")
        remoteVideoView = null
    }

    fun removeRemoteVideoTrack(videoTrack: VideoTrack?) {
        // Only the track currently shown is detached; passing a different track leaves this object
        // unchanged.
        if (videoTrack == remoteVideoTrack) {
            remoteVideoTrack?.removeSink(remoteProxyRenderer)
            remoteVideoTrack = null
            remoteProxyRenderer.setTarget(null)
        }
    }

    fun setRemoteSurface(surface: SurfaceViewRenderer?) {
        Timber.d("setRemoteSurface directionId:$directionId: host: is current RemoteVideoView null: ${remoteVideoView == null}")
        // The previous view is released before the new one is initialized, so a replaced view's
        // renderer resources are freed.
        remoteVideoView?.apply { release() }
        surface?.apply {
            initRenderer(this)
        }
        remoteVideoView = surface

        if (remoteVideoView == null) {
            Timber.w("remoteProxyRenderer setTarget remoteVideoView IS NULL")
        }

        // With a null surface the proxy gets a null target and drops frames.
        remoteProxyRenderer.setTarget(remoteVideoView)
    }

    fun setRemoteVideoTrack(videoTrack: VideoTrack) {
        videoTrack.addSink(remoteProxyRenderer)
        remoteVideoTrack = videoTrack
        // Retargeting here covers the case where the surface was set before the track arrived.
        remoteProxyRenderer.setTarget(remoteVideoView)
    }

    private inner class ProxyRenderer : VideoSink {
        private var target: VideoSink? = null

        /**
         * Both methods lock the proxy, so a frame delivery and a target swap never overlap.
         */
        @Synchronized
        override fun onFrame(frame: VideoFrame?) {
            target?.onFrame(frame) ?: TraceLog.trace("Dropping frame in proxy because target is null. directionId:$directionId")
        }

        @Synchronized
        fun setTarget(target: VideoSink?) {
            this.target = target
        }
    }
}
