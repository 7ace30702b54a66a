package mcommerceresources;

/**
 * Resource ids (layouts) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class ValsarexLayoutIds {
    public static int activity_authenticate = com.calnono.one.pl.app.R.layout.activity_authenticate;
    public static int activity_payment = com.calnono.one.pl.app.R.layout.activity_payment;
    public static int fragment_valsarex_authenticate = com.calnono.one.pl.app.R.layout.fragment_valsarex_authenticate;
    public static int fragment_valsarex_container = com.calnono.one.pl.app.R.layout.fragment_valsarex_container;
}
