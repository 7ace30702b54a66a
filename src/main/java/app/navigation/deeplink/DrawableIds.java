package app.navigation.deeplink;

/**
 * Eleven icon identifiers; static non-final fields, so callers read them at runtime instead of
 * inlining them.
 */
public final class DrawableIds {
    public static int ICON_1 = 2131230886;
    public static int ICON_2 = 2131232993;
    public static int ICON_3 = 2131233019;
    public static int ICON_4 = 2131233023;
    public static int ICON_5 = 2131233025;
    public static int ICON_6 = 2131233028;
    public static int ICON_7 = 2131233030;
    public static int ICON_8 = 2131233957;
    public static int ICON_9 = 2131234164;
    public static int ICON_10 = 2131234178;
    public static int ICON_11 = 2131234281;
}
