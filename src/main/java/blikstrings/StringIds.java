package blikstrings;

/**
 * Resource ids (strings) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class StringIds {
    public static int alertText = com.calnono.one.pl.app.R.string.alert_text;
    public static int amountLabel = com.calnono.one.pl.app.R.string.amount_label;
    public static int authorizationTitle = com.calnono.one.pl.app.R.string.authorization_title;
    public static int biometricHint = com.calnono.one.pl.app.R.string.biometric_hint;
    public static int confirmButton = com.calnono.one.pl.app.R.string.confirm_button;
    public static int dismissButton = com.calnono.one.pl.app.R.string.dismiss_button;
    public static int expirationTime = com.calnono.one.pl.app.R.string.expiration_time;
    public static int locationLabel = com.calnono.one.pl.app.R.string.location_label;
    public static int merchantLabel = com.calnono.one.pl.app.R.string.merchant_label;
}
