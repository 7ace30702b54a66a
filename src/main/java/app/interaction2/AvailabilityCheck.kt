/*
 * Single yes/no flag that implementations compute, possibly on each read.
 */
package app.interaction2

interface AvailabilityCheck {
    val isAvailable: Boolean
}
