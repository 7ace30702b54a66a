package drawables;

/**
 * Resource ids (drawables) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class PLDrawableIds {
    public static int ic_carbon_footprint = com.calnono.one.pl.app.R.drawable.ic_carbon_footprint;
    public static int ic_donate = com.calnono.one.pl.app.R.drawable.ic_donate;
    public static int ic_edit_goal = com.calnono.one.pl.app.R.drawable.ic_edit_goal;
    public static int ic_payment_batches = com.calnono.one.pl.app.R.drawable.ic_payment_batches;
    public static int ic_periodic_transfer = com.calnono.one.pl.app.R.drawable.ic_periodic_transfer;
    public static int ic_repayment = com.calnono.one.pl.app.R.drawable.ic_repayment;
    public static int ic_zus = com.calnono.one.pl.app.R.drawable.ic_zus;
}
