package smeresources;

/**
 * Resource ids (integers) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class LengthIds {
    public static int ACCOUNT_NUMBER = com.calnono.one.pl.app.R.integer.account_number;
    public static int RECIPIENT_NAME = com.calnono.one.pl.app.R.integer.recipient_name;
    public static int TITLE = com.calnono.one.pl.app.R.integer.title;
}
