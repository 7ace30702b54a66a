/*
 * Two fixed integer constants named for body and title text appearances.
 */
package app.resources.icons;

public final class TextAppearanceResources {
    public static int textAppearanceBody = 2131624335;
    public static int textAppearanceTitle = 2131625457;
}
