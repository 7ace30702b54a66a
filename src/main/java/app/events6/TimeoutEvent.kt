/*
 * Field-less CoreEvent singleton, so every reference shares one instance.
 */
package app.events6

object TimeoutEvent : CoreEvent
