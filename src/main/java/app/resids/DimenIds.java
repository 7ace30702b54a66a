package app.resids;

/**
 * Resource ids (dimensions) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class DimenIds {
    public static int MARGIN_END_BIG = com.calnono.one.pl.app.R.dimen.margin_end_big;
    public static int MARGIN_TOP_BIG = com.calnono.one.pl.app.R.dimen.margin_top_big;
    public static int MARGIN_TOP_SMALL = com.calnono.one.pl.app.R.dimen.margin_top_small;
    public static int blurHorizontalPadding = com.calnono.one.pl.app.R.dimen.blur_horizontal_padding;
    public static int customHeight = com.calnono.one.pl.app.R.dimen.custom_height;
    public static int customPaddingTop = com.calnono.one.pl.app.R.dimen.custom_padding_top;
    public static int dividerSize = com.calnono.one.pl.app.R.dimen.divider_size;
}
