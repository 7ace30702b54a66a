/*
 * Data-free singleton CoreEvent, so there is exactly one instance.
 */
package app.events6

object ErrorEvent : CoreEvent
