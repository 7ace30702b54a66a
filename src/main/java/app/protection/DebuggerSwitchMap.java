/*
 * Maps DebuggerType ordinals to switch case numbers, JAVA 1 and NATIVE 2; a constant absent at run
 * time leaves its slot 0 rather than failing class loading.
 */
package app.protection;

import com.braladex.android.rasp.DebuggerType;

public abstract class DebuggerSwitchMap {
    public static final int[] $SwitchMap$com$braladex$android$rasp$DebuggerType;

    static {
        int[] ordinals = new int[DebuggerType.values().length];
        try {
            ordinals[DebuggerType.JAVA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DebuggerType.NATIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$braladex$android$rasp$DebuggerType = ordinals;
    }
}
