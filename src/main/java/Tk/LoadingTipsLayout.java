package Tk;

/**
 * Layout resource id of the loading tips that the code of the app reads under this name; it
 * points at the app's R. The field is not final, like the other id holders.
 */
public final class LoadingTipsLayout {
    public static int layoutLoadingTips = com.calnono.one.pl.app.R.layout.layout_loading_tips;
}
