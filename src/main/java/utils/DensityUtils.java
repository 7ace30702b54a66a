package utils;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Density-independent pixels to screen pixels (declared nowhere; written from its callers, which
 * pass a dp count and the Resources whose display metrics apply).
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    /**
     * Rounds to the nearest pixel; for example 8 dp on a 2.0 density screen gives 16.
     */
    public static int toPixels(int dp, Resources res) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics()));
    }

    public static int dpToPx(int dp, Resources res) {
        return toPixels(dp, res);
    }
}
