/*
 * Holds one fixed int value in a public static field that is not final.
 */
package app.resources2;

public final class ColorIds {
    public static int primaryColorId = 2131625242;
}
