/*
 * Runtime permission helpers for Context, Activity and provider objects. They check for a grant or
 * for permanent denial, list the permissions the package requests, and request permissions
 * directly through ActivityCompat. Results of those direct requests come back through the
 * activity's request-code callback, not through PermissionResult actions.
 */
@file:JvmName("PermissionsExtensionsKt")

package com.dorrebex.android.toolkit.permissions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.dorrebex.android.toolkit.ActivityProvider
import com.dorrebex.android.toolkit.ContextProvider
import com.dorrebex.android.toolkit.getPackageInfo
import eu.pelravex.android.permissions.PermissionUtils

fun Context.isPermissionGranted(permission: String): Boolean = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

fun ContextProvider.isPermissionGranted(permission: String): Boolean = context.isPermissionGranted(permission)

fun Activity.isPermissionPermanentlyRevoked(permission: String): Boolean = PermissionUtils.isPermanentlyDenied(this, permission)

/**
 * The provider's context is handed to the Activity extension, so this works only where that
 * context is an Activity.
 */
fun ActivityProvider.isPermissionPermanentlyRevoked(permission: String): Boolean = context.isPermissionPermanentlyRevoked(permission)

val Context.requestedPermissions: List<String>
    /**
     * The package info is looked up with GET_PERMISSIONS, and the lookup can throw
     * NameNotFoundException to the caller.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    get() = getPackageInfo(PackageManager.GET_PERMISSIONS).requestedPermissions.toList()

fun Activity.requestPermission(permission: String, requestCode: Int) = ActivityCompat.requestPermissions(this, arrayOf(permission), requestCode)

/**
 * Returns true only when the permission is already granted. A false result means a request was
 * just started, and its answer arrives later under requestCode.
 */
fun Activity.requestPermissionIfRequired(permission: String, requestCode: Int): Boolean = if (isPermissionGranted(permission)) {
    true
} else {
    ActivityCompat.requestPermissions(this, arrayOf(permission), requestCode)
    false
}
