/*
 * Callbacks for audio recording being started, stopped or paused.
 */
package app.audio.listener

interface AudioRecordingListener {
    fun onAudioRecordingStarted()
    fun onAudioRecordingStopped()
    fun onAudioRecordingPaused()
}
