package app.ui.drawables;

/**
 * Hard-coded resource IDs in non-final fields. layout1 holds the same value as ViewIds.view23, so
 * changing only one makes them diverge.
 */
public final class LayoutIds {
    public static int layout1 = 2131428862;
    public static int layout2 = 2131429150;
    public static int layout3 = 2131430252;
    public static int layout4 = 2131431957;
    public static int layout5 = 2131431958;
    public static int layout6 = 2131431959;
    public static int layout7 = 2131431960;
    public static int layout8 = 2131431961;
    public static int layout9 = 2131431962;
    public static int layout10 = 2131431963;
    public static int layout11 = 2131431964;
    public static int layout12 = 2131431965;
    public static int layout13 = 2131431966;
    public static int layout14 = 2131431967;
    public static int layout15 = 2131431968;
}
