package app.activity.result;

/**
 * Styleable arrays and attribute indexes that the code reads under these names; each points at the
 * app's R. The fields are not final, like the other id holders.
 */
public final class StyleableAttributes {
    public static int[] DebouncingView = com.calnono.one.pl.app.R.styleable.DebouncingView;
    public static int DebouncingView_disabledTime = com.calnono.one.pl.app.R.styleable.DebouncingView_disabledTime;
}
