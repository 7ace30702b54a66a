package app.strings;

/**
 * Resource ids (strings) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class StringIds {
    public static int clusterPurchaseCount = com.calnono.one.pl.app.R.string.cluster_purchase_count;
    public static int clusterTitle = com.calnono.one.pl.app.R.string.cluster_title;
    public static int common_view_item_of_base = com.calnono.one.pl.app.R.string.common_view_item_of_base;
    public static int hidden_account = com.calnono.one.pl.app.R.string.hidden_account;
    public static int markerAmountDescription = com.calnono.one.pl.app.R.string.marker_amount_description;
    public static int purchaseDetailTitle = com.calnono.one.pl.app.R.string.purchase_detail_title;
}
