/*
 * Presentation message whose active flag is private: other code cannot read it directly, though
 * equality and toString still use it.
 */
package factory.chat

data class UploadRequestNotification(private val isActive: Boolean) : PresentationMessage
