package plicons;

/**
 * Resource ids (drawables) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class PLIconIds {
    public static int ic_blik = com.calnono.one.pl.app.R.drawable.ic_blik;
    public static int ic_blik_recurring = com.calnono.one.pl.app.R.drawable.ic_blik_recurring;
    public static int ic_change_account = com.calnono.one.pl.app.R.drawable.ic_change_account;
    public static int ic_change_terms = com.calnono.one.pl.app.R.drawable.ic_change_terms;
    public static int ic_company_loan_cash = com.calnono.one.pl.app.R.drawable.ic_company_loan_cash;
    public static int ic_deposit = com.calnono.one.pl.app.R.drawable.ic_deposit;
    public static int ic_family_support = com.calnono.one.pl.app.R.drawable.ic_family_support;
    public static int ic_help_center = com.calnono.one.pl.app.R.drawable.ic_help_center;
    public static int ic_multimedia = com.calnono.one.pl.app.R.drawable.ic_multimedia;
    public static int ic_pending_signatures = com.calnono.one.pl.app.R.drawable.ic_pending_signatures;
}
