/*
 * Version-aware wrappers around PackageManager and Bundle lookups. Most methods use the
 * typed-flags overload on API 33 and later and the int-flag overload below that.
 * getInstallerPackage switches at API 30 instead. getPackageInfo and getInstallerPackage pass
 * NameNotFoundException through rethrow, so callers need not declare it, while getAppInfo declares
 * it.
 */
package app.protection;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.braladex.android.antimalware.callbacks.ThreatRequestState;

import java.io.Serializable;
import java.util.List;

public abstract class PackageCompat {

    /**
     * The exception leaves as the original NameNotFoundException, not a wrapper, because rethrow
     * throws it unchanged and its return value is never reached.
     */
    public static final PackageInfo getPackageInfo(PackageManager pm, String packageName, int flags) {
        PackageInfo packageInfo = null;
        try {
            if (Build.VERSION.SDK_INT >= 33) {
                packageInfo = pm.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags));
            } else {
                packageInfo = pm.getPackageInfo(packageName, flags);
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw rethrow(e);
        }
        return packageInfo;
    }

    public static final ApplicationInfo getAppInfo(PackageManager pm, String packageName) throws PackageManager.NameNotFoundException {
        ApplicationInfo applicationInfo = null;
        if (Build.VERSION.SDK_INT >= 33) {
            applicationInfo = pm.getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(0));
        } else {
            applicationInfo = pm.getApplicationInfo(packageName, 0);
        }
        return applicationInfo;
    }

    public static final String getInstallerPackage(PackageManager pm, String packageName) {
        String str = null;
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                // From API 30 the answer is the initiating package from InstallSourceInfo, rather
                // than the installer name used on older levels.
                str = pm.getInstallSourceInfo(packageName).getInitiatingPackageName();
            } else {
                str = pm.getInstallerPackageName(packageName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw rethrow(e);
        }
        return str;
    }

    /**
     * Both branches pass the same flag value, so the list's contents do not depend on the API
     * level.
     */
    public static final List getInstalledApps(PackageManager pm) {
        List installedApplications = null;
        // 1152 = GET_META_DATA | GET_SHARED_LIBRARY_FILES
        if (Build.VERSION.SDK_INT >= 33) {
            installedApplications = pm.getInstalledApplications(PackageManager.ApplicationInfoFlags.of(1152));
        } else {
            installedApplications = pm.getInstalledApplications(1152);
        }
        return installedApplications;
    }

    public static final List getInstalledPackages(PackageManager pm, int flags) {
        List list = null;
        if (Build.VERSION.SDK_INT >= 33) {
            list = pm.getInstalledPackages(PackageManager.PackageInfoFlags.of(flags));
        } else {
            list = pm.getInstalledPackages(flags);
        }
        return list;
    }

    /**
     * On API 33 and later the lookup is typed to ThreatRequestState. Older levels return any
     * Serializable stored under the key, or null when the key is absent.
     */
    public static final Serializable getUninstallRequests(Bundle bundle) {
        Serializable serializable = null;
        if (Build.VERSION.SDK_INT >= 33) {
            serializable = bundle.getSerializable("extra-uninstall-requests", ThreatRequestState.class);
        } else {
            Serializable it = bundle.getSerializable("extra-uninstall-requests");
            if (it != null) {
                serializable = it;
            }
        }
        return serializable;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so no ClassCastException can occur and the original Throwable
        // propagates as is. At call sites T is inferred as an unchecked type, which is why no
        // throws clause is needed there.
        throw (T) thrown;
    }
}
