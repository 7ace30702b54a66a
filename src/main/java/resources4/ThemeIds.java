/*
 * Holds one theme resource id as a mutable static int.
 */
package resources4;

public final class ThemeIds {
    public static int themeId = 2132083140;
}
