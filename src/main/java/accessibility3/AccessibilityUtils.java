/*
 * Static pass-throughs that set the maximum scroll offsets, and the source view together with a
 * virtual child id, on an AccessibilityRecord.
 */
package accessibility3;

import android.view.View;
import android.view.accessibility.AccessibilityRecord;

public class AccessibilityUtils {
    public static void setMaxScrollX(AccessibilityRecord accessibilityRecord, int i) {
        accessibilityRecord.setMaxScrollX(i);
    }

    public static void setMaxScrollY(AccessibilityRecord accessibilityRecord, int i) {
        accessibilityRecord.setMaxScrollY(i);
    }

    /**
     * The int goes to setSource(View, int) as the virtual descendant id, which names a child
     * inside view rather than view itself.
     */
    public static void setSource(AccessibilityRecord accessibilityRecord, View view, int i) {
        accessibilityRecord.setSource(view, i);
    }
}
