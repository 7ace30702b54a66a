/*
 * Receives audio playback start and stop events for a direction id.
 */
package com.zennotor.vcc.android.business

interface AudioPlayerListener {
    fun onAudioStarted(directionId: String?)
    fun onAudioStopped(directionId: String?)
}
