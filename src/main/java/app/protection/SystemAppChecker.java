/*
 * Tells whether an installed package is a system app or an updated system app by testing its
 * application flags.
 */
package app.protection;

import android.content.pm.PackageInfo;

public abstract class SystemAppChecker {

    // 129 = FLAG_SYSTEM | FLAG_UPDATED_SYSTEM_APP
    public static final boolean isSystemApp(PackageInfo packageInfo) {
        return (packageInfo.applicationInfo.flags & 129) != 0;
    }
}
