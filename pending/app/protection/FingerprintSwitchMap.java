/*
 * Maps each FingerprintType ordinal to a fixed case number (FULL 1, SAFE 2, NONE 3) for switch
 * statements over that enum. Each slot is filled in its own try, so a constant missing at run time
 * leaves its slot 0 instead of failing class loading.
 */
package app.protection;

import com.braladex.android.appprotection.AppProtectionConfig;

public abstract class FingerprintSwitchMap {
    public static final int[] $SwitchMap$com$braladex$android$appprotection$AppProtectionConfig$FingerprintType;

    static {
        int[] ordinals = new int[AppProtectionConfig.FingerprintType.values().length];
        try {
            ordinals[AppProtectionConfig.FingerprintType.FULL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AppProtectionConfig.FingerprintType.SAFE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AppProtectionConfig.FingerprintType.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$braladex$android$appprotection$AppProtectionConfig$FingerprintType = ordinals;
    }
}
