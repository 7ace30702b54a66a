/*
 * Presentation message carrying whether an upload request is active, compared by value.
 */
package factory.chat

data class UploadRequest(val isActive: Boolean) : PresentationMessage
