package BP;

/**
 * Resource ids (layouts) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class LayoutIds {
    public static int fragmentTransferConfirmation = com.calnono.one.pl.app.R.layout.fragment_transfer_confirmation;
    public static int fragmentTransferInput = com.calnono.one.pl.app.R.layout.fragment_transfer_input;
    public static int fragmentTransferSpecialPrices = com.calnono.one.pl.app.R.layout.fragment_transfer_special_prices;
    public static int fragmentTransferSummary = com.calnono.one.pl.app.R.layout.fragment_transfer_summary;
    public static int fragmentTransfersAccountSelection = com.calnono.one.pl.app.R.layout.fragment_transfers_account_selection;
}
