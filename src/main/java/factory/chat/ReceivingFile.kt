/*
 * Presentation message carrying whether a file is being received, compared by value.
 */
package factory.chat

data class ReceivingFile(val isActive: Boolean) : PresentationMessage
