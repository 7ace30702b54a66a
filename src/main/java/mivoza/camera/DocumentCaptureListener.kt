/*
 * Declares events from a document capture flow, including captured bytes that may be null,
 * cancellation, retry, light warning, timeout and front and back sides.
 */
package mivoza.camera

interface DocumentCaptureListener {
    fun onDocumentCaptured(byteArray: ByteArray?)

    fun onDocumentCancelled()

    fun onDocumentRetry()

    fun onDocumentClosed()

    fun onLightWarning()

    fun onCaptureTimeout()

    fun onDocumentAccepted()

    fun onFrontCaptured()

    fun onBackCaptured()

    fun onCaptureFinished()
}
