package app.ids.main;

/**
 * Non-final statics. Declaration order does not follow value order.
 */
public final class DrawableIds {
    public static int drawableIdD = 0x7f080a7d;

    public static int drawableIdB = 0x7f0809a3;

    public static int drawableIdC = 0x7f080a2a;

    public static int drawableIdA = 0x7f0806e3;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int PositiveAmountBackground = com.calnono.one.pl.app.R.drawable.positive_amount_background;
    public static int ic_hidden = com.calnono.one.pl.app.R.drawable.ic_hidden;
    public static int negative = com.calnono.one.pl.app.R.drawable.negative;
    public static int neutral = com.calnono.one.pl.app.R.drawable.neutral;
    public static int positive = com.calnono.one.pl.app.R.drawable.positive;
    // (end of the names added for the importers)
}
