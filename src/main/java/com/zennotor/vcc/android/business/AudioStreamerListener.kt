/*
 * Receives an audio streamer's state changes: paused, stopped or running.
 */
package com.zennotor.vcc.android.business

interface AudioStreamerListener {
    fun onPaused()
    fun onStopped()
    fun onRunning()
}
