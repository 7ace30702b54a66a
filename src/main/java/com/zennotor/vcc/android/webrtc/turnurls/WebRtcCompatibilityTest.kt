/*
 * Contract for a callback-driven check of whether WebRTC is usable, with a settable set of
 * protocols to leave out.
 */
package com.zennotor.vcc.android.webrtc.turnurls

interface WebRtcCompatibilityTest {
    var disabledProtocols: Set<WebRtcProtocols>

    fun isWebRtcAvailable(): Boolean

    fun perform(
        resultCallback: (Boolean) -> Unit,
        errorHandler: (Error) -> Unit,
        completionHandler: (() -> Unit)?,
    )

    fun testFinished(): Boolean
}
