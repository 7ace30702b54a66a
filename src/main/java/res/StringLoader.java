package res;

/**
 * Layouts of the top-up screens under the names their bindings read (this holder holds layout ids only).
 * Each points at the app's R; the fields are not final, like the other id holders.
 */
public final class StringLoader {
    public static int fragment_topup_confirmation = com.calnono.one.pl.app.R.layout.fragment_topup_confirmation;
    public static int fragment_topup_bank_accounts = com.calnono.one.pl.app.R.layout.fragment_topup_bank_accounts;
    public static int fragment_topup_phone_contacts = com.calnono.one.pl.app.R.layout.fragment_topup_phone_contacts;
    public static int fragment_topup_operator_list = com.calnono.one.pl.app.R.layout.fragment_topup_operator_list;
    public static int fragment_topup_phone = com.calnono.one.pl.app.R.layout.fragment_topup_phone;
    public static int fragment_topup_bank_contacts = com.calnono.one.pl.app.R.layout.fragment_topup_santander_contacts;
}
