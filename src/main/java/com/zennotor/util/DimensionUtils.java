package com.zennotor.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts density-independent pixels to screen pixels with the display metrics of the context.
 */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    /** The dp value in whole pixels, rounded to the nearest pixel: 8 dp on a 2.0 density screen is 16 px. */
    public static int toPixels(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
