/*
 * One object for both output routing and recording, plus release for teardown.
 */
package app.vcc.audio

interface AudioSession: AudioRouter, AudioRecordingController {
    fun release()
}
