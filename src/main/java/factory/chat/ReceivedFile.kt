/*
 * Presentation message carrying whether a received file is active, compared by value.
 */
package factory.chat

data class ReceivedFile(val isActive: Boolean) : PresentationMessage
