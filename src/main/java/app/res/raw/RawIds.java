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

}
