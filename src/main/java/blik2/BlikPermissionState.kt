/*
 * Models a permission outcome as exactly two singleton cases, granted or denied, so a when can be
 * exhaustive.
 */
package blik2

sealed class BlikPermissionState {
    object BlikPermissionGranted : BlikPermissionState()
    object BlikPermissionDenied : BlikPermissionState()
}
