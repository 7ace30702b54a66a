/*
 * Three non-final int values, dimenSmall through dimenLarge, with consecutive literals.
 */
package app.resources11;

public final class DimenIds {
    public static int dimenSmall = 2131165276;
    public static int dimenMedium = 2131165277;
    public static int dimenLarge = 2131165278;
}
