/*
 * The three transports a WebRTC TURN connection may use.
 */
package com.zennotor.vcc.android.webrtc.turnurls

enum class WebRtcProtocols {
    UDP,
    TCP,
    TLS,
}
