/*
 * Presentation message carrying whether the microphone is enabled, compared by value.
 */
package factory.chat

data class Microphone(val isEnabled: Boolean) : PresentationMessage
