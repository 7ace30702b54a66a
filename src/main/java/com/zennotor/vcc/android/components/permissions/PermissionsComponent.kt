/*
 * Callers ask for permissions and get the results as Rx streams of PermissionResult2. A registered
 * PermissionRequestHandler does the platform work of checking, requesting and showing the
 * disabled-permission dialog. The platform's answers come back in through
 * onRequestPermissionsResult.
 */
package com.zennotor.vcc.android.components.permissions

import android.app.Activity
import io.reactivex.Observable
import io.reactivex.Single

interface PermissionsComponent {
    fun setPermissionsRequestHandler(handler: PermissionRequestHandler)
    fun clearPermissionsRequestHandler(handler: PermissionRequestHandler)
    fun checkPermissions(
        permissionsToCheck: List<String>,
        showPopup: Boolean = false,
        askedPermissionCallback: (askedPermissions: ArrayList<String>) -> Unit = { }
    ): Observable<out PermissionResult2>
    fun askForPermission(permission: String, showPermissionDisabledPopup: Boolean = false): Single<PermissionResult2>
    fun isPermissionGranted(permission: String): Boolean
    fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<String>, grantResults: IntArray)

    interface PermissionRequestHandler {
        fun showDisabledPermissionDialog(permission: String)
        fun requestForPermissions(permissions: Array<out String>, requestCode: Int)
        fun checkForPermission(permission: String): Int
    }

    /**
     * Each result carries the permission it answers, so callers can match the entries in a
     * multi-permission stream to what they asked for.
     */
    sealed class PermissionResult2(val permission: String) {
        class GrantedPermissionResult(permission: String) : PermissionResult2(permission)

        class DeniedPermissionResult(permission: String) : PermissionResult2(permission)

        class PermanentlyDeniedPermissionResult(permission: String) : PermissionResult2(permission)
    }
}
