/*
 * A two-state BLIK BTS result, Idle or Active, as singleton objects.
 */
package app.domain.blik

sealed class BlikBtsResult {
    object Idle : BlikBtsResult()
    object Active : BlikBtsResult()
}
