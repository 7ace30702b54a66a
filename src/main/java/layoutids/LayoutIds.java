package layoutids;

/**
 * Resource ids (layouts) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class LayoutIds {
    public static int fragment_tax_transfer_form = com.calnono.one.pl.app.R.layout.fragment_tax_transfer_form;
    public static int searchLayout = com.calnono.one.pl.app.R.layout.search_layout;
}
