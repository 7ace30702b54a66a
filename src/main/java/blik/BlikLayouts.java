package blik;

/**
 * Layouts of the BLIK screens and dialogs that their bindings inflate.
 * Each points at the app's R; the fields are not final, like the other id holders.
 */
public final class BlikLayouts {
    public static int dialogPhoneTransferRemoveNumber = com.calnono.one.pl.app.R.layout.dialog_phone_transfer_remove_number;
    public static int fragmentBlikChecksPin = com.calnono.one.pl.app.R.layout.fragment_blik_checks_pin;
    public static int fragmentBlikCheckDetails = com.calnono.one.pl.app.R.layout.fragment_blik_check_details;
    public static int fragmentBlikChecks = com.calnono.one.pl.app.R.layout.fragment_blik_checks;
    public static int fragmentBlikBankAccounts = com.calnono.one.pl.app.R.layout.fragment_blik_bank_accounts;
    public static int fragmentBlikCheckCreate = com.calnono.one.pl.app.R.layout.fragment_blik_check_create;
}
