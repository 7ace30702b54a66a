/*
 * CoreEvent carrying a completed flag, and equality compares that flag alone.
 */
package app.events6

data class OperativeFinished(val completed: Boolean) : CoreEvent
