/*
 * Local video media that adds a preview surface and camera switching with a callback.
 */
package com.zennotor.vcc.android.webrtc

import android.view.SurfaceView
import com.zennotor.util.Action2

interface WebRtcLocalVideo : WebRtcLocalMedia {
    var localSurface: SurfaceView?
    fun switchCamera(frontCamera: Boolean?, callback: Action2<Boolean, String>)
}
