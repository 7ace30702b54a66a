/*
 * Presentation message carrying whether the speakerphone is enabled, compared by value.
 */
package factory.chat

data class Speakerphone(val isEnabled: Boolean) : PresentationMessage
