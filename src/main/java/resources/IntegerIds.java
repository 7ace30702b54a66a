package resources;

/**
 * Resource ids (integers) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class IntegerIds {
    public static int payer_name_max_length = com.calnono.one.pl.app.R.integer.payer_name_max_length;
}
