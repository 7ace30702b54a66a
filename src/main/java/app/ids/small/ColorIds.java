package app.ids.small;

/**
 * Static but not final, so every reader gets the current value rather than a copy compiled in.
 */
public final class ColorIds {
    public static int colorIdB = 0x7f0b0614;

    public static int colorIdA = 0x7f0b0613;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int colorId = com.calnono.one.pl.app.R.color.color_id;
    // (end of the names added for the importers)
}
