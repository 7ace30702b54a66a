/*
 * Collects device facts from android.os.Build into a DeviceInfo and reads the device's primary
 * locale.
 */
package app.protection;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

public abstract class DeviceInfoUtils {
    public static final DeviceInfo buildDeviceInfo() {
        int sdkInt = Build.VERSION.SDK_INT;
        return new DeviceInfo("android", "android", Build.BRAND, Build.MODEL, sdkInt, Build.VERSION.SECURITY_PATCH, Build.VERSION.RELEASE, Build.VERSION.INCREMENTAL, Build.TAGS);
    }

    public static final Locale getDeviceLocale(Context context) {
        // Index 0 of the configuration's LocaleList is the top preferred locale. getLocales needs
        // API level 24 or later.
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}
