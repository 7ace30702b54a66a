package app.ids.main;

/**
 * Non-final statics. Declaration order does not follow value order.
 */
public final class DrawableIds {
    public static int drawableIdD = 0x7f080a7d;

    public static int drawableIdB = 0x7f0809a3;

    public static int drawableIdC = 0x7f080a2a;

    public static int drawableIdA = 0x7f0806e3;
}
