/*
 * Callbacks to show or hide a document frame and its captured image.
 */
package mivoza.camera

interface CaptureDelegate {
    fun showDocumentFrame()

    fun hideDocumentFrame()

    fun showDocumentImage(bytes: ByteArray)

    fun clearDocumentImage()
}
