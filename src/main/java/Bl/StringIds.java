package Bl;

/**
 * Resource ids (layouts) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class StringIds {
    public static int loanContainer = com.calnono.one.pl.app.R.layout.fragment_loan_container;
    public static int loanDalvoniaProductSelection = com.calnono.one.pl.app.R.layout.fragment_loan_dalvonia_product_selection;
    public static int loanHome = com.calnono.one.pl.app.R.layout.fragment_loan_home;
    public static int loanTransactionDetail = com.calnono.one.pl.app.R.layout.fragment_loan_transaction_detail;
    public static int loanTransactionFilter = com.calnono.one.pl.app.R.layout.fragment_loan_transaction_filter;
    public static int valviTixConfirm = com.calnono.one.pl.app.R.layout.fragment_valvi_tix_confirm;
    public static int valviTixInput = com.calnono.one.pl.app.R.layout.fragment_valvi_tix_input;
    public static int valviTixSummary = com.calnono.one.pl.app.R.layout.fragment_valvi_tix_summary;
}
