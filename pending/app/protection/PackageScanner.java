/*
 * Wraps the PackageManager to fetch a package's signature hash and to test whether a package is
 * installed, both through PackageCompat.getPackageInfo.
 */
package app.protection;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.braladex.android.appprotection.AppProtection;

public final class PackageScanner {
    /**
     * Fixed once at class load by API level: level 28 and above uses one flag value, older
     * releases use the other.
     */
    public static final int packageFlags = Build.VERSION.SDK_INT >= 28 ? 134217728 : 64;
    public final PackageManager packageManager;

    public PackageScanner(Context context) {
        new ConfigNode("AppS", AppProtection.companion.getCore2());
        this.packageManager = context.getPackageManager();
    }

    public final String getInstallerPackage(String packageName) {
        // Despite the name, this returns the signature hash that PackageUtils computes from the
        // package info fetched with packageFlags.
        return PackageUtils.getSignatureHash(PackageCompat.getPackageInfo(this.packageManager, packageName, packageFlags));
    }

    public final boolean isPackageInstalled(String packageName) {
        try {
            // lets the compiler accept the catch below
            if (false) {
                throw (PackageManager.NameNotFoundException) null;
            }
            // Flags 0 asks for no extra details, which is enough to learn whether the name
            // resolves.
            PackageCompat.getPackageInfo(this.packageManager, packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // Only a missing package maps to false; any other exception propagates to the caller.
            return false;
        }
    }
}
