/*
 * Four fixed integer constants named for small to extra-large spacing, read by other code through
 * these names.
 */
package app.resources.icons;

public final class SpacingResources {
    public static int spacingSmall = 2131430539;
    public static int spacingMedium = 2131430540;
    public static int spacingLarge = 2131430541;
    public static int spacingXLarge = 2131430542;
}
