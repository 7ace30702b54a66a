package app.res2;

/**
 * The fields are public and non-final, so any code may change them, and a switch statement cannot
 * use them as case labels.
 */
public final class ViewIds {
    public static int viewA = 2131165328;

    public static int viewB = 2131166800;

    public static int viewC = 2131166801;

    public static int viewD = 2131166802;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int pinCellLineWidth = com.calnono.one.pl.app.R.dimen.pin_cell_line_width;
    public static int pinCellSize = com.calnono.one.pl.app.R.dimen.pin_cell_size;
    public static int pinCellSpacing = com.calnono.one.pl.app.R.dimen.pin_cell_spacing;
    // (end of the names added for the importers)
}
