package SG;

/**
 * Resource ids (layouts) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class LayoutIds {
    public static int accountSelectionLayout = com.calnono.one.pl.app.R.layout.fragment_pelbe_dex_account_selection;
    public static int confirmationLayout = com.calnono.one.pl.app.R.layout.fragment_pelbe_dex_confirmation;
    public static int formLayout = com.calnono.one.pl.app.R.layout.fragment_pelbe_dex_form;
    public static int recipientSelectionLayout = com.calnono.one.pl.app.R.layout.fragment_pelbe_dex_recipient_selection;
    public static int splitPaymentBankAccountsLayout = com.calnono.one.pl.app.R.layout.fragment_split_payment_bank_accounts;
    public static int summaryLayout = com.calnono.one.pl.app.R.layout.fragment_pelbe_dex_summary;
}
