/*
 * Defines a BLIK action result whose only case is the singleton BlikActionDone.
 */
package blik2

sealed class BlikActionResult {
    object BlikActionDone : BlikActionResult()
}
