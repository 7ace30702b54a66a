package uiresources;

/**
 * Resource ids (styles) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class StyleIds {
    public static int defaultStyle = com.calnono.one.pl.app.R.style.default_style;
    public static int summaryText = com.calnono.one.pl.app.R.style.ShareSummaryTextOverlay;
}
