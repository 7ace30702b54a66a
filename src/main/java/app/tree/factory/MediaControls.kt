/*
 * Declares callbacks for when a recording starts, stops, is cancelled or fails.
 */
package app.tree.factory

interface MediaControls {
    fun onRecordingStarted()
    fun onRecordingStopped()
    fun onRecordingCancelled()
    fun onRecordingError()
}
