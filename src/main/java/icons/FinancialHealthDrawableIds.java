package icons;

/**
 * Resource ids (drawables) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class FinancialHealthDrawableIds {
    public static int ic_financial_health_savings_dots = com.calnono.one.pl.app.R.drawable.ic_financial_health_savings_dots;
}
