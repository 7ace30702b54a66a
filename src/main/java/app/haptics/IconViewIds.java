/*
 * Two view identifiers for icons, kept as reassignable static ints.
 */
package app.haptics;

public final class IconViewIds {
    public static int iconTen = 0x7F0B05F4;
    public static int iconEleven = 0x7F0B1800;
}
