package resids;

/**
 * Resource ids (styles) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class StyleIds {
    public static int TextTheme_Select = com.calnono.one.pl.app.R.style.retail_entry_theme;
}
