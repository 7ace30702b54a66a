/*
 * Holds three public static ints, colorA to colorC, with consecutive fixed values.
 */
package app.android.resource;

public final class ColorIds {
    public static int colorA = 2131099803;

    public static int colorB = 2131099804;

    public static int colorC = 2131099805;
}
