/*
 * Maps MalwareGroupingType ordinals to case numbers, 1 for MALWARE_FAMILY and 2 for MALWARE_TYPE,
 * so a switch can branch on them; all other constants stay 0.
 */
package app.protection;

import com.braladex.android.antimalware.callbacks.MalwareGroupingType;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$com$braladex$android$antimalware$callbacks$MalwareGroupingType;

    static {
        int[] ordinals = new int[MalwareGroupingType.values().length];
        // NoSuchFieldError is ignored, so an enum lacking a constant at runtime leaves its slot at
        // 0 instead of failing class initialization.
        try {
            ordinals[MalwareGroupingType.MALWARE_FAMILY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[MalwareGroupingType.MALWARE_TYPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$braladex$android$antimalware$callbacks$MalwareGroupingType = ordinals;
    }
}
