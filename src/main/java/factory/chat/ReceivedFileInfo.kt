/*
 * Presentation message carrying whether received file info is active, compared by value.
 */
package factory.chat

data class ReceivedFileInfo(val isActive: Boolean) : PresentationMessage
