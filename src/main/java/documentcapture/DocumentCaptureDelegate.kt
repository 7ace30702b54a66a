package documentcapture

/**
 * What the document verification view asks of the OLP screen: leave the process (the cancellation
 * dialog's accept) or start the capture again (the camera-switch button).
 */
interface DocumentCaptureDelegate {
    fun disconnect()
    fun reset()
}
