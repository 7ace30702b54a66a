package resources;

/**
 * Resource ids (plurals) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class QuantityResourceIds {
    public static int resIdHiddenFilters = com.calnono.one.pl.app.R.plurals.res_id_hidden_filters;
}
