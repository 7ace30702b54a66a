/*
 * Routes remote video calls to one of two RemoteVideoObject slots chosen by direction id: "a" is
 * the host slot and "aII" the guest slot, and any other id is ignored. The setters for the local
 * capturer and the render view dimensions do nothing. disposeAll releases both slots, sets them to
 * null and then releases EGL on the shared WebRtcObject, so routing calls do nothing until
 * initialize creates EGL and rebuilds both slots.
 */
package com.zennotor.vcc.android.webrtc

import injection.config.AppScope
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoCapturer
import org.webrtc.VideoTrack
import timber.log.Timber

@AppScope
internal class PelvitorWebRtcPresenter(private val webRtcObject: WebRtcObject) : WebRtcPresenter {

    /**
     * Built eagerly at construction, so routing works before initialize is called; initialize
     * replaces it with a new instance.
     */
    private var remoteHostVideoObject : RemoteVideoObject? = RemoteVideoObject("a", webRtcObject)
    private var remoteGuestVideoObject : RemoteVideoObject? = RemoteVideoObject("aII", webRtcObject)

    override fun setLocalCapturer(localCapturer: VideoCapturer) {
    }

    override fun setRemoteVideoTrack(videoTrack: VideoTrack, directionId : String) {
        if(directionId == "a") remoteHostVideoObject?.setRemoteVideoTrack(videoTrack)
        else if (directionId == "aII") remoteGuestVideoObject?.setRemoteVideoTrack(videoTrack)
    }

    override fun removeRemoteVideoTrack(videoTrack: VideoTrack?, directionId: String) {
        if(directionId == "a") remoteHostVideoObject?.removeRemoteVideoTrack(videoTrack)
        else if (directionId == "aII") remoteGuestVideoObject?.removeRemoteVideoTrack(videoTrack)
    }


    override fun setRemoteSurface(surface: SurfaceViewRenderer?, directionId: String) {
        Timber.d("setRemoteSurface: for direction: $directionId")
            if(directionId == "a") remoteHostVideoObject?.setRemoteSurface(surface)
            else if (directionId == "aII") remoteGuestVideoObject?.setRemoteSurface(surface)
    }


    override fun setRenderViewDimensions(width: Int, height: Int) {

    }

    override fun setRenderViewDimensions(width: Int, height: Int, leftMargin: Int, rightMargin: Int) {

    }

    override fun disposeAll() {
        Timber.d("disposeAll")
        remoteHostVideoObject?.release()
        remoteGuestVideoObject?.release()
        // With the slots set to null, later ?. calls are no-ops until initialize runs again.
        remoteHostVideoObject = null
        remoteGuestVideoObject = null
        // EGL is released only after both video objects built on webRtcObject have been released.
        webRtcObject.releaseEgl()
    }

    override fun initialize() {
        Timber.d("initialize")
        // EGL is created before the new video objects are constructed.
        webRtcObject.createEgl()
        remoteHostVideoObject = RemoteVideoObject("a", webRtcObject)
        remoteGuestVideoObject = RemoteVideoObject("aII", webRtcObject)

    }

}
