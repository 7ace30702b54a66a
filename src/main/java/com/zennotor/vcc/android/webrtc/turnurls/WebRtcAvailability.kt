package com.zennotor.vcc.android.webrtc.turnurls

/**
 * Each entry gives a different source of the WebRTC switch-off.
 */
enum class WebRtcAvailability {
    /** WebRTC disabled in settings of this app */
    DISABLED_MANUALLY,

    /** WebRTC disabled in settings from remote server */
    DISABLED_REMOTELY,
}
