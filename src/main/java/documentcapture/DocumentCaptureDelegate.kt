package documentcapture

/**
 * Callbacks set as DocumentCaptureView.delegate: the document verification view's close (after the user confirms the
 * cancellation) and camera-switch buttons.
 */
interface DocumentCaptureDelegate {
    fun disconnect()

    fun reset()
}
