/*
 * Three public static, non-final int fields holding fixed numeric ids.
 */
package app.ui.drawables;

public final class DrawableIds {
    public static int drawable1 = 2131231347;
    public static int drawable2 = 2131231413;
    public static int drawable3 = 2131231470;
}
