/*
 * Reads this package's version name, returning an empty string if it is null or the lookup fails.
 */
package interceptor

import android.content.Context
import android.content.pm.PackageManager

internal fun Context.getAppVersionName(): String = try {
    packageManager.getPackageInfo(packageName, 0).versionName ?: ""
} catch (exception: PackageManager.NameNotFoundException) {
    ""
}
