/*
 * Contract for watching a connection: start, stop and dispose it, and set the reconnection and
 * TURN-change callbacks.
 */
package com.zennotor.vcc.android.webrtc.connection

interface WebRtcConnectionObserver {
    /**
     * Lets the observer ask which media to expect and read the current stats.
     */
    interface ReceiverDelegate {
        fun shouldReceiveAudio(): Boolean
        fun shouldReceiveVideo(): Boolean
        fun shouldReceiveScreen(): Boolean
        fun webRtcConnectionStats(): WebRtcConnectionStats
    }

    var changeTurnCallback: OnChangeTurnCallback?
    var reconnectionCallback: ReconnectionCallback?

    fun start()
    fun stop()
    fun dispose()
}
