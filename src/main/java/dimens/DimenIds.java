package dimens;

/**
 * Resource ids (dimensions) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class DimenIds {
    public static int accountNumberTextSize = com.calnono.one.pl.app.R.dimen.account_number_text_size;
}
