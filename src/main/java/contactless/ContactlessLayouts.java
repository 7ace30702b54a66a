package contactless;

/**
 * Layouts of the BLIK contactless activities that their bindings inflate.
 * Each points at the app's R; the fields are not final, like the other id holders.
 */
public final class ContactlessLayouts {
    public static int blikcActivityBiometricAuth = com.calnono.one.pl.app.R.layout.blikc_activity_biometric_auth;
    public static int blikcTransactionActivity = com.calnono.one.pl.app.R.layout.blikc_transaction_activity;
}
