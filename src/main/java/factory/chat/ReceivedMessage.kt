/*
 * Presentation message carrying whether a received chat message is active, compared by value.
 */
package factory.chat

data class ReceivedMessage(val isActive: Boolean) : PresentationMessage
