package exchangeratetable;

/**
 * Resource ids (layouts) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class ExchangeRateTableLayoutIds {
    public static int exchangeRateTableContainerLayout = com.calnono.one.pl.app.R.layout.fragment_exchange_rate_table_container;
}
