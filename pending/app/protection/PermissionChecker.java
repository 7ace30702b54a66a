/*
 * Holds a fixed set of eight permission names, built by joining three sets, plus the
 * PackageManager of the given context.
 */
package app.protection;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class PermissionChecker {
    /**
     * Built once at class load. Each plus call creates a new set, and a name repeated across the
     * parts would collapse into one entry.
     */
    public static final Set dangerousPermissions = SetsKt.plus(SetsKt.plus(SetsKt.setOf("android.permission.REQUEST_DELETE_PACKAGES"), SetsKt.setOf(new String[]{"android.permission.READ_SMS", "android.permission.RECEIVE_SMS", "android.permission.CALL_PHONE"})), SetsKt.setOf(new String[]{"android.permission.BIND_ACCESSIBILITY_SERVICE", "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE", "android.permission.SYSTEM_ALERT_WINDOW", "android.permission.REQUEST_INSTALL_PACKAGES"}));
    public final PackageManager packageManager;

    public PermissionChecker(Context context, InstalledPackages installedPackages) {
        this.packageManager = context.getPackageManager();
    }
}
