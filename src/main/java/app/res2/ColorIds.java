package app.res2;

/**
 * These fields are mutable statics rather than constants, so reads see whatever value was last
 * assigned.
 */
public final class ColorIds {
    public static int colorA = 2131099902;

    public static int colorB = 2131099946;

    public static int colorC = 2131100764;

    public static int colorD = 2131101188;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int color_0c0d15 = com.calnono.one.pl.app.R.color.color_0c0d15;
    public static int titleText = com.calnono.one.pl.app.R.color.title_text;
    // (end of the names added for the importers)
}
