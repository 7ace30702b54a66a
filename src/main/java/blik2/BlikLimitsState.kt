/*
 * Sealed limits status with BlikLimitsEmpty as a singleton case for empty limits.
 */
package blik2

sealed class BlikLimitsState {
    object BlikLimitsEmpty : BlikLimitsState()
}
