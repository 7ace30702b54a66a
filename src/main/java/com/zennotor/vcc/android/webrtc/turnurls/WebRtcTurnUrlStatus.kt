/*
 * Result of probing one TURN URL; each entry starts as NOT_TESTED.
 */
package com.zennotor.vcc.android.webrtc.turnurls

enum class WebRtcTurnUrlStatus {
    NOT_TESTED,
    OK,
    FAILED,
    DISABLED,
}
