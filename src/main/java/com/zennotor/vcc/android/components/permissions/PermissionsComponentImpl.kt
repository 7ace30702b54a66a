/*
 * Turns platform permission requests into Rx results. A request goes out through the registered
 * handler, and onRequestPermissionsResult pushes one result per permission into a shared subject
 * that the request's Observable reads from. A boolean preference stored under each permission's
 * name marks it as disabled, so later requests skip the system prompt and report PermanentlyDenied
 * at once.
 */
package com.zennotor.vcc.android.components.permissions

import android.app.Activity
import android.content.SharedPreferences
import android.content.pm.PackageManager
import com.zennotor.vcc.android.components.permissions.PermissionsComponent.PermissionRequestHandler
import com.zennotor.vcc.android.components.permissions.PermissionsComponent.PermissionResult2
import dagger.Lazy as Supplier
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import injection.config.AppScope
import timber.log.Timber

@AppScope
class PermissionsComponentImpl(
    private val permissionsPreferences: Supplier<SharedPreferences>
) : PermissionsComponent {

    /**
     * Shared by all pending requests. A PublishSubject only delivers to observers subscribed at
     * the time of emission, and its results carry no link to the request they answer.
     */
    private val permissionResults = PublishSubject.create<PermissionResult2>()
    private var requestHandler: PermissionRequestHandler? = null

    fun isPermissionDisabled(permission: String): Boolean =
            permissionsPreferences.get().getBoolean(permission, false)

    /**
     * Stores false under the permission key, which isPermissionDisabled reads as not disabled.
     */
    private fun savePermissionDenied(permission: String) {
        permissionsPreferences.get().edit().putBoolean(permission, false).apply()
    }

    /**
     * Stores true, which isPermissionDisabled and checkAndRequestPermissions then read as
     * disabled.
     */
    private fun savePermissionGranted(permission: String) {
        permissionsPreferences.get().edit().putBoolean(permission, true).apply()
    }

    /**
     * Returns Granted without touching the subject. Otherwise it wraps a one-permission request
     * that emits exactly one result, which is what Single.fromObservable needs.
     */
    override fun askForPermission(permission: String, showPermissionDisabledPopup: Boolean): Single<PermissionResult2> =
        if (isPermissionGranted(permission)) {
            Single.just(PermissionResult2.GrantedPermissionResult(permission))
        } else {
            Single.fromObservable(checkAndRequestPermissions(listOf(permission).toTypedArray(), showPermissionDisabledPopup))
        }

    override fun setPermissionsRequestHandler(handler: PermissionRequestHandler) {
        Timber.d("setPermissionsRequestHandler, handler: $handler")
        this.requestHandler = handler
    }

    override fun clearPermissionsRequestHandler(handler: PermissionRequestHandler) {
        Timber.d("removePermissionsRequestHandler, handler: $handler, existing: $requestHandler")
        // Clears only when the same handler is passed, so an older handler's teardown cannot
        // remove a newer registration.
        if (requestHandler == handler) {
            requestHandler = null
        }
    }

    override fun checkPermissions(
        permissionsToCheck: List<String>,
        showPopup: Boolean,
        askedPermissionCallback: (askedPermissions: ArrayList<String>) -> Unit
    ): Observable<out PermissionResult2> {
        Timber.d("checkPermissions permissionsToCheck:$permissionsToCheck, showPopup:$showPopup")
        // The callback receives a copy of the whole list before any checks. An empty list reaches
        // it and then fails the check in checkAndRequestPermissions.
        askedPermissionCallback(ArrayList(permissionsToCheck))
        return checkAndRequestPermissions(permissionsToCheck.toTypedArray(), showPopup)
    }

    override fun isPermissionGranted(permission: String): Boolean {
        return if (isRuntimePermissionSupported()) {
            // With no handler registered, null is compared to PERMISSION_GRANTED, so the
            // permission counts as not granted.
            val isGranted = requestHandler?.checkForPermission(permission) == PackageManager.PERMISSION_GRANTED
            Timber.d("Permission for:%s is:%s", permission, isGranted)
            // Clearing the flag for a granted permission means a later denial leads to a new
            // system request instead of an immediate PermanentlyDenied.
            if (isGranted && isPermissionDisabled(permission)) {
                savePermissionDenied(permission)
            }
            isGranted
        } else {
            //no runtime permissions - permission always granted
            true
        }
    }

    override fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Results with other request codes are ignored. grantResults is read in step with
        // permissions, giving one emission per entry in platform order.
        if (requestCode == MEDIA_CAPTURE_REQUEST_CODE) {
            for (i in permissions.indices) {
                val permission = permissions[i]
                // A grant clears the disabled flag. A denial where no rationale is to be shown
                // counts as permanent and sets the flag.
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    savePermissionDenied(permission)
                    permissionResults.onNext(PermissionResult2.GrantedPermissionResult(permission))
                } else if (isRuntimePermissionSupported() && !activity.shouldShowRequestPermissionRationale(permission)) {
                    //Permission denied secondly/permanently (The user has checked “Never ask again”)
                    savePermissionGranted(permission)
                    permissionResults.onNext(PermissionResult2.PermanentlyDeniedPermissionResult(permission))
                } else {
                    //Permission denied
                    permissionResults.onNext(PermissionResult2.DeniedPermissionResult(permission))
                }
            }
        }
    }

    /**
     * Returns at the first permission that is not granted and is flagged disabled. In that case
     * only one result is emitted, and none of the permissions is requested.
     */
    fun checkAndRequestPermissions(permissions: Array<String>, showPermissionDisabledPopup: Boolean): Observable<out PermissionResult2> {
        // An empty array throws IllegalStateException here.
        check(permissions.isNotEmpty())
        for (permission in permissions) {
            if (!isPermissionGranted(permission) && isPermissionDisabled(permission)) {
                //Permission denied secondly/permanently (The user has checked “Never ask again”)
                //disabled permission popup should be shown directly without allow/deny permission popup
                if (showPermissionDisabledPopup) {
                    requestHandler?.showDisabledPermissionDialog(permission)
                }
                return Observable.just(PermissionResult2.PermanentlyDeniedPermissionResult(permission))
            }
        }
        // With no handler, nothing is requested, and the returned stream waits for emissions that
        // only onRequestPermissionsResult produces.
        requestHandler?.requestForPermissions(permissions, MEDIA_CAPTURE_REQUEST_CODE)
        // Completes after permissions.size results; for example, two permissions end the stream
        // after the second emission. Any emission with this request code counts, whichever
        // permission it is for.
        return permissionResults.take(permissions.size.toLong())
    }

    /**
     * Returns true, so isPermissionGranted and onRequestPermissionsResult take their
     * runtime-permission branches.
     */
    fun isRuntimePermissionSupported(): Boolean {
        return true
    }

    companion object {
        private const val MEDIA_CAPTURE_REQUEST_CODE = 666
    }
}
