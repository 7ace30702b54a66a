/*
 * Reports whether the app holds a given permission string, checked through the injected Context;
 * true only for PERMISSION_GRANTED.
 */
package permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import injection.config.AppScope
@AppScope
class PermissionChecker(
    private val context: Context
) {
    fun isPermissionGranted(permission: String) =
        ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
}
