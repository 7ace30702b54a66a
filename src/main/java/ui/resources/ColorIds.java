package ui.resources;

/**
 * Generic names for R.color IDs; the R field shows the colour.
 */
public final class ColorIds {

    public static int colorOne = R.color.skyBlue;
    public static int colorTwo = R.color.gray;
    public static int colorThree = R.color.hotRed;
    public static int colorFour = R.color.viewGreen_not_checked;
    public static int colorFive = R.color.lightBlue;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int dividerColor = com.calnono.one.pl.app.R.color.divider_color;
    // (end of the names added for the importers)
}
