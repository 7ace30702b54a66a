/*
 * Declares the audio screen actions a presenter must handle.
 */
package app.audio.presenter

interface AudioControls {

    fun showDetails()

    fun toggleMicrophone()

    fun toggleSpeaker()

    fun onRecordingCancelled()

    fun onRecordingError()

}
