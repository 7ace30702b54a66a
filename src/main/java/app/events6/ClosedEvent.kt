/*
 * Data-free CoreEvent object, so any two references are identical.
 */
package app.events6

object ClosedEvent : CoreEvent
