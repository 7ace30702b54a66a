/*
 * Recording contract: start, pause, toggle and query the recorder, observe recording as a
 * Completable, and attach or detach listeners for recording events.
 */
package app.vcc.audio

import app.audio.listener.AudioRecordingListener
import io.reactivex.Completable

interface AudioRecordingController {
    fun toggleRecording()

    fun pauseRecording(pausedManually: Boolean)

    fun isRecordingRunning(): Boolean

    fun observeRecording(): Completable

    fun startRecording()

    fun attachAudioRecordingListener(listener: AudioRecordingListener)

    fun detachAudioRecordingListener(listener: AudioRecordingListener)
}
