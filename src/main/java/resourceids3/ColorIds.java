/*
 * Re-exports two R color resource ids as static int fields.
 */
package resourceids3;

public final class ColorIds {

    public static int colorPrimary = R.color.colorPrimary;

    public static int colorSecondary = R.color.colorSecondary;

}
