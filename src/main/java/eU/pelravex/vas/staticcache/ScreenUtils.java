/*
 * Provides screen-size helpers: the raw display width in pixels, and icon sizes picked per density
 * bucket from fixed tables.
 */
package eu.pelravex.vas.staticcache;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import utils.DensityUtils;

public final class ScreenUtils {
    public static int scaleForDensity(int pixels, Resources res) {
        return DensityUtils.toPixels(pixels, res);
    }

    /**
     * Returns widthPixels from the current display metrics.
     */
    public static int getScreenWidthPixels(Resources resources) {
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    private static int selectForDensity(Resources res, int ldpi, int mdpi, int hdpi, int xhdpi, int xxhdpi, int xxxhdpi) {
        return DensityBucket.pickSize(res, ldpi, mdpi, hdpi, xhdpi, xxhdpi, xxxhdpi);
    }

    public static int getScreenWidth(Resources resources) {
        return getScreenWidthPixels(resources);
    }

    /**
     * The large icon table runs 48, 64, 96, 128, 192 and 256 pixels, from low to triple-extra-high
     * density; the HIGH bucket gives 96.
     */
    public static int getLargeIconSize(Resources res) {
        int pixels = 48;
        int ldpi = pixels;
        int mdpi = 64;
        int hdpi = 96;
        int xhdpi = 128;
        int xxhdpi = 192;
        int xxxhdpi = 256;
        return selectForDensity(res, ldpi, mdpi, hdpi, xhdpi, xxhdpi, xxxhdpi);
    }

    /**
     * The small icon table runs 32, 48, 72, 96, 144 and 192 pixels in the same bucket order; the
     * X_HIGH bucket gives 96.
     */
    public static int getSmallIconSize(Resources resources) {
        int pixels = 32;
        int ldpi = pixels;
        int mdpi = 48;
        int hdpi = 72;
        int xhdpi = 96;
        int xxhdpi = 144;
        int xxxhdpi = 192;
        return selectForDensity(resources, ldpi, mdpi, hdpi, xhdpi, xxhdpi, xxxhdpi);
    }
}
