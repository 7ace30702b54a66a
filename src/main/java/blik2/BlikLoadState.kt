/*
 * Sealed load status with idle, loading, success and error singleton cases.
 */
package blik2

sealed class BlikLoadState {
    object BlikLoadIdle : BlikLoadState()
    object BlikLoadLoading : BlikLoadState()
    object BlikLoadSuccess : BlikLoadState()
    object BlikLoadError : BlikLoadState()
}
