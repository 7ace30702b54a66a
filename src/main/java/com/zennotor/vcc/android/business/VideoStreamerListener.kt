/*
 * Receives video streamer states, which KeyStore2 maps one-to-one from ServicesState.
 */
package com.zennotor.vcc.android.business

interface VideoStreamerListener {
    fun onPaused()
    fun onStopped()
    fun onRunning()
}
