package app.res.raw;

/**
 * These fields are static but not final, so any code can reassign them, and their values are read
 * at run time rather than inlined.
 */
public final class RawIds {
    /**
     * This holds the same number as DrawableIds.drawableBigC, so the two cannot be told apart by
     * value.
     */
    public static int rawA = 2131233140;

    public static int rawB = 2131234194;

    public static int rawC = 2131234236;

    public static int rawD = 2131234293;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int amountIcon = com.calnono.one.pl.app.R.drawable.amount_icon;
    public static int captionIcon = com.calnono.one.pl.app.R.drawable.caption_icon;
    public static int chipIcon = com.calnono.one.pl.app.R.raw.chip_icon;
    // (end of the names added for the importers)
}
