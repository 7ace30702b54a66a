/*
 * Checks whether the running SDK level lies within a feature flag's minimum and maximum, both ends
 * inclusive.
 */
package app.protection;

import android.os.Build;

import com.braladex.android.antimalware.callbacks.FeatureFlag;

public abstract class SdkRange {
    public static boolean isInSdkRange(FeatureFlag flag) {
        int sdkInt = Build.VERSION.SDK_INT;
        return sdkInt >= flag.minSdk && sdkInt <= flag.maxSdk;
    }
}
