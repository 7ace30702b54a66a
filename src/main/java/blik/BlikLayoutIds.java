package blik;

/**
 * Resource ids (layouts) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class BlikLayoutIds {
    public static int expirationTimeSpinnerItem = com.calnono.one.pl.app.R.layout.expiration_time_spinner_item;
}
