/*
 * Callbacks for audio playback start and stop, each with a nullable direction id.
 */
package app.audio.listener

interface AudioPlaybackListener {
    fun onAudioPlayingStarted(directionId: String?)
    fun onAudioPlayingStopped(directionId: String?)
}
