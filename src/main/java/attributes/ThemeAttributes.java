package attributes;

/**
 * Theme attributes the views take their default style from, under the names the code reads; each
 * points at the app's R. The fields are not final, like the other id holders.
 */
public final class ThemeAttributes {
    public static int editTextStyle = com.calnono.one.pl.app.R.attr.editTextStyle;

    private ThemeAttributes() {
    }
}
