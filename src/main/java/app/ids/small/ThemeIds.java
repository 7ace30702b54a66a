/*
 * One integer identifier held as a public static, non-final field.
 */
package app.ids.small;

public final class ThemeIds {
    public static int themeIdA = 0x7f0e015f;
}
