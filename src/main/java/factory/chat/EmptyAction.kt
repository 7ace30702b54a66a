/*
 * Payload-free presentation message, equal only to itself, not a data class.
 */
package factory.chat

class EmptyAction : PresentationMessage
