/*
 * Singleton CoreEvent carrying nothing, so it can be compared by identity.
 */
package app.events6

object DismissedEvent : CoreEvent
