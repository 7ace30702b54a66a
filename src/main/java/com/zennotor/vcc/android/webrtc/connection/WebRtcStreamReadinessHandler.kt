/*
 * Declares the hook that tries to send client-ready and takes a nullable block to run once
 * streaming is ready.
 */
package com.zennotor.vcc.android.webrtc.connection

interface WebRtcStreamReadinessHandler {
    fun tryToSendClientReady()
    fun startStreamingBlockWhenReady(streamBlock: (() -> Unit)?)
}
