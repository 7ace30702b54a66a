/*
 * Presentation action carrying a timer duration as a Long value.
 */
package factory.chat

data class UpdateTimerAction(val durationS: Long) : PresentationAction
