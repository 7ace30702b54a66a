package resourceids;

/**
 * Resource ids (layouts) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class ResourceIds {
    public static int oneProductTransactionDateItem = com.calnono.one.pl.app.R.layout.one_product_transaction_date_item;
    public static int oneProductTransactionItem = com.calnono.one.pl.app.R.layout.one_product_transaction_item;
    public static int oneProductsHomeCarouselItem = com.calnono.one.pl.app.R.layout.one_products_home_carousel_item;
    public static int simpleRecyclerDiffutilsItem = com.calnono.one.pl.app.R.layout.simple_recycler_diffutils_item;
    public static int simpleRecyclerItem = com.calnono.one.pl.app.R.layout.simple_recycler_item;
}
