package app.quirks;

import androidx.camera.core.impl.Quirk;

/**
 * A quirk that is never enabled.
 */
public class DisabledQuirk implements Quirk {
    /**
     * Always false, so QuirkFactory never adds this quirk.
     */
    static boolean isAffected() {
        return false;
    }
}
