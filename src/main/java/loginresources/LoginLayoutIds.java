package loginresources;

/**
 * Resource ids (layouts) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class LoginLayoutIds {
    public static int fragment_terms_and_conditions = com.calnono.one.pl.app.R.layout.fragment_terms_and_conditions;
    public static int item_magic_mask_edittext = com.calnono.one.pl.app.R.layout.item_magic_mask_edittext;
    public static int item_magic_mask_encode = com.calnono.one.pl.app.R.layout.item_magic_mask_encode;
    public static int quick_balance_chevron_view = com.calnono.one.pl.app.R.layout.brara_vio_chevron_view;
    public static int quick_balance_view = com.calnono.one.pl.app.R.layout.brara_vio_view;
}
