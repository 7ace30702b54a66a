package exchangeratetable;

/**
 * Resource ids (view ids) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class ExchangeRateTableViewIds {
    public static int contentContainer = com.calnono.one.pl.app.R.id.content_container;
    public static int toolbar = com.calnono.one.pl.app.R.id.toolbar;
}
