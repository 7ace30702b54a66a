package common;

/**
 * Resource ids (colours) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class CommonColorIds {
    public static int secondaryText = com.calnono.one.pl.app.R.color.secondary_text;
}
