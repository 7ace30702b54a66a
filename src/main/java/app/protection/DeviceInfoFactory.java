/*
 * Builds a DeviceInfo from Build fields, setting both the name and the Android id to "android";
 * the Codename argument carries the release version string.
 */
package app.protection;

import android.os.Build;

public abstract class DeviceInfoFactory {
    public static DeviceInfo create() {
        int SDK_INT = Build.VERSION.SDK_INT;
        String securityPatch = Build.VERSION.SECURITY_PATCH;
        String Name = "android";
        String AndroidId = "android";
        String Make = Build.BRAND;
        String Model = Build.MODEL;
        String Codename = Build.VERSION.RELEASE;
        String Incremental = Build.VERSION.INCREMENTAL;
        String Tags = Build.TAGS;
        return new DeviceInfo(Name, AndroidId, Make, Model, SDK_INT, securityPatch, Codename, Incremental, Tags);
    }
}
