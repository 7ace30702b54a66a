package sendmoneyresources;

/**
 * Resource ids (layouts) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class LayoutIds {
    public static int fragmentBelsaFenBankAccounts = com.calnono.one.pl.app.R.layout.fragment_belsa_fen_bank_accounts;
    public static int fragmentBelsaFenConfirmation = com.calnono.one.pl.app.R.layout.fragment_belsa_fen_confirmation;
    public static int fragmentBelsaFenForm = com.calnono.one.pl.app.R.layout.fragment_belsa_fen_form;
    public static int fragmentBelsaFenSummary = com.calnono.one.pl.app.R.layout.fragment_belsa_fen_summary;
    public static int fragmentScanPayContainer = com.calnono.one.pl.app.R.layout.fragment_scan_pay_container;
    public static int fragment_charity_transfer_summary = com.calnono.one.pl.app.R.layout.fragment_charity_transfer_summary;
    public static int ixteFenForm = com.calnono.one.pl.app.R.layout.ixte_fen_form;
}
