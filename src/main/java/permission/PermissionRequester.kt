package permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.common.kotlin.ApiMarker
import injection.config.AppScope
import java.lang.ref.WeakReference

@ApiMarker
@AppScope
class PermissionRequester(private val context: Context) {

    /**
     * Must be assigned by requestPermissions before onRequestPermissionsResult runs, because that
     * method clears it unconditionally. The weak reference keeps the requester from holding the
     * fragment alive.
     */
    private lateinit var pendingFragment: WeakReference<Fragment>
    private var pendingCallback: PermissionCallback? = null

    private fun filterDenied(permissions: Array<out String>): ArrayList<String> {
        val deniedPermissions = arrayListOf<String>()
        permissions.forEach {
            if (ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(it)
            }
        }
        return deniedPermissions
    }

    /**
     * Returns true if the permission is granted for the calling package
     */
    fun hasPermission(permission: String) = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    private fun shouldShowRationale(fragment: Fragment, permission: String) = fragment.shouldShowRequestPermissionRationale(permission)

    /**
     * this method return true when the permission is not granted and is not permanently denied
     */
    fun isDenied(permission: String, fragment: Fragment): Boolean = hasPermission(permission).not() && isPermanentlyDenied(permission, fragment).not()

    /**
     * return true when the permission is not granted, no rationale should be shown and it has already been requested
     */
    private fun isPermanentlyDenied(permission: String, fragment: Fragment): Boolean =
        hasPermission(permission).not() && shouldShowRationale(fragment, permission).not() && isFirstRequest(permission).not()

    /**
     * Defaults to true for a permission that was never stored. markRequested stores false, and
     * SharedPreferences keeps it across restarts.
     */
    private fun isFirstRequest(permission: String): Boolean =
        context.getSharedPreferences(TAG, Context.MODE_PRIVATE).getBoolean(permission, true)

    private fun markRequested(permission: String) {
        context.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit().putBoolean(permission, false).apply()
    }

    /**
     * request for permissions in to context [Fragment].
     * Only the permissions that are not granted yet are requested
     * @param fragment [Fragment] in which permissions are requested
     * @param permissions list of permissions to be processed
     * @param permissionsCallback listener of permissions after request operation
     * @param requestCode request code
     */
    fun requestPermissions(fragment: Fragment, permissions: Array<String>, permissionsCallback: PermissionCallback, requestCode: Int) {
        // Already granted permissions are not asked for again.
        val deniedPermissions = filterDenied(permissions)
        if (deniedPermissions.size > 0) {
            pendingCallback = permissionsCallback
            pendingFragment = WeakReference(fragment)
            fragment.requestPermissions(deniedPermissions.toTypedArray(), requestCode)
        } else {
            // When nothing is left to request, the callback fires at once with three empty lists
            // and the pending state is left untouched.
            permissionsCallback.onPermissionsResult(requestCode, arrayListOf(), arrayListOf(), arrayListOf())
        }
    }
    /**
     * request for permission in to context [Fragment].
     */
    fun requestPermission(fragment: Fragment, permission: String, permissionsCallback: PermissionCallback, requestCode: Int) {
        requestPermissions(fragment, arrayOf(permission), permissionsCallback, requestCode)
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (pendingCallback != null) {
            // An empty grantResults returns before the reset below, so the pending callback and
            // fragment stay set.
            if (grantResults.isEmpty()) return
            val grantedPermissions = arrayListOf<String>()
            val deniedPermissions = arrayListOf<String>()
            val neverAskPermissions = arrayListOf<String>()
            // permissions and grantResults are paired by index, and the loop follows grantResults.
            for (i in grantResults.indices) {
                // Marked for every answered permission, granted or not, so isFirstRequest is false
                // from then on.
                markRequested(permissions[i])
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    grantedPermissions.add(permissions[i])
                } else {
                    deniedPermissions.add(permissions[i])
                    // If the fragment has been collected, no denied permission is reported as
                    // never-ask.
                    pendingFragment.get()?.apply {
                        // A denial with no rationale to show counts as never-ask.
                        if (shouldShowRationale(this, permissions[i]).not()) neverAskPermissions.add(permissions[i])
                    }
                }
            }
            pendingCallback?.onPermissionsResult(requestCode, grantedPermissions, deniedPermissions, neverAskPermissions)
        }
        // Also reached when no callback is pending, so any non-empty result resets the state and a
        // callback is used once.
        pendingCallback = null
        pendingFragment.clear()
    }

    /**
     * The non-short-circuit `and` calls hasPermission for every entry. An empty list gives true.
     */
    fun areAllGranted(permissions: List<String>): Boolean =
        permissions.fold(true) { isAllReadyGranted, nextPermission ->
            hasPermission(nextPermission) and isAllReadyGranted
        }

    interface PermissionCallback {
        fun onPermissionsResult(
            requestCode: Int,
            grantedPermissions: Collection<String>,
            deniedPermissions: Collection<String>,
            neverAskPermissions: Collection<String>
        )
    }

    companion object {
        /**
         * Also names the SharedPreferences file that holds the requested flags.
         */
        private val TAG = PermissionRequester::class.java.canonicalName
    }
}
