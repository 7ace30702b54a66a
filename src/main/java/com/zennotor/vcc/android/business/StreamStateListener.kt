/*
 * Receives client stream state changes: paused, streaming or stopped.
 */
package com.zennotor.vcc.android.business

interface StreamStateListener {
    fun onPaused()
    fun onStreaming()
    fun onStopped()
}
