/*
 * Three fixed integer constants named for primary, secondary and surface colors.
 */
package app.resources.layouts;

public final class ColorResources {
    public static int colorPrimary = 2131428422;
    public static int colorSecondary = 2131428423;
    public static int colorSurface = 2131433669;
}
