package localization;

/**
 * Resource ids (strings) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class LocalizedStringIds {
    public static int generic_button_accept = com.calnono.one.pl.app.R.string.generic_button_accept;
    public static int message_blik_transfer_to_phone_confirmation_error_title = com.calnono.one.pl.app.R.string.message_blik_transfer_to_phone_confirmation_error_title;
    public static int message_blik_transfer_to_phone_confirmation_toolbar_title = com.calnono.one.pl.app.R.string.message_blik_transfer_to_phone_confirmation_toolbar_title;
}
