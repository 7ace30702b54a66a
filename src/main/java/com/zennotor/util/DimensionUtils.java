package com.zennotor.util;

import android.content.Context;

import utils.DensityUtils;

/**
 * Converts density-independent pixels to screen pixels with the display metrics of the context
 * (the same conversion as utils.DensityUtils, in the argument order the video SDK's callers use).
 */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    /** The dp value in whole pixels, rounded to the nearest pixel: 8 dp on a 2.0 density screen is 16 px. */
    public static int toPixels(Context context, int dp) {
        return DensityUtils.toPixels(dp, context.getResources());
    }
}
