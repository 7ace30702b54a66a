package sendmoneyresources;

/**
 * Resource ids (strings) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class StringIds {
    public static int amountCurrency = com.calnono.one.pl.app.R.string.amount_currency;
}
