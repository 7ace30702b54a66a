package shared;

/**
 * String resource ids that the code of the app reads under these names (the packages error dialog's fallback
 * text); each points at the app's R. The fields are not final, like the other id holders.
 */
public final class SharedStrings {
    public static int defaultText = com.calnono.one.pl.app.R.string.shared_default_text;
}
