/*
 * Forwards each video frame to a replaceable target sink. onFrame and setTarget are synchronized
 * on the instance, so once setTarget returns, no frame reaches the old target. While no target is
 * set, frames are dropped.
 */
package com.zennotor.vcc.android.webrtc

import com.zennotor.vcc.android.logging.TraceLog
import org.webrtc.VideoFrame
import org.webrtc.VideoSink

internal class ProxyVideoSink : VideoSink {
    private var target: VideoSink? = null

    @Synchronized
    override fun onFrame(frame: VideoFrame) {
        when (val localTarget = target) {
            null -> {
                TraceLog.trace("Dropping frame in proxy because target is null.")
            }
            else -> {
                localTarget.onFrame(frame)
            }
        }
    }

    @Synchronized
    fun setTarget(target: VideoSink?) {
        this.target = target
    }
}
