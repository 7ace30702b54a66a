package app.layout;

/**
 * Resource ids (layouts) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class LayoutIds {
    public static int TAX_TRANSFER_AUTHORITIES_LIST = com.calnono.one.pl.app.R.layout.tax_transfer_authorities_list;
    public static int fragment_split_transfer_confirmation = com.calnono.one.pl.app.R.layout.fragment_split_transfer_confirmation;
    public static int fragment_tax_transfer_settlement_periods = com.calnono.one.pl.app.R.layout.fragment_tax_transfer_settlement_periods;
}
