/*
 * Holds two single-entry maps from a string key to an Android bind permission, plus a helper that
 * compares a pattern count with the package's manifest digest count.
 */
package app.protection;

import app.common.kotlin.PairFactory;

import java.util.Map;

import kotlin.collections.MapsKt;

public abstract class PermissionMappings {

    public static final Map deviceAdminPermissions = MapsKt.mapOf(
      PairFactory.pair("android.app.device_admin", "android.permission.BIND_DEVICE_ADMIN")
    );

    public static final Map accessibilityPermissions = MapsKt.mapOf(
      PairFactory.pair("android.accessibilityservice", "android.permission.BIND_ACCESSIBILITY_SERVICE")
    );

    public static final float computeDigestRatio(int patternCount, ApkInfo apkInfo) {
        Logger logger = ManifestReader.log;
        // countDigestEntries returns 0 when the manifest cannot be read.
        float digestCount = (float) ManifestReader.countDigestEntries(apkInfo.packageInfo);
        float patternCountF = (float) patternCount;
        // The smaller count is divided by the larger, so the result lies in 0..1. For example, 40
        // digests and 50 patterns give 0.8, and so do 50 and 40. Equal nonzero counts give 1, and
        // two zeros give 0/0, which is NaN.
        return digestCount > patternCountF ? patternCountF / digestCount : digestCount / patternCountF;
    }
}
