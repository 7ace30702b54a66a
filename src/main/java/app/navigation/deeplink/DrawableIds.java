/*
 * Collects drawable resource ids in public static int fields for deep-link code. The eleven ICON_
 * fields carry literal values, while the rest copy ids from the app's R.drawable when the class
 * initializes. No field is final, so any code can reassign one and every later reader sees the
 * change.
 */
package app.navigation.deeplink;

public final class DrawableIds {
    /**
     * These literal ids are fixed in this class and do not follow R, unlike the fields further
     * down.
     */
    public static int ICON_1 = 2131230886;
    public static int ICON_2 = 2131232993;
    public static int ICON_3 = 2131233019;
    public static int ICON_4 = 2131233023;
    public static int ICON_5 = 2131233025;
    public static int ICON_6 = 2131233028;
    public static int ICON_7 = 2131233030;
    public static int ICON_8 = 2131233957;
    public static int ICON_9 = 2131234164;
    public static int ICON_10 = 2131234178;
    public static int ICON_11 = 2131234281;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int exchangeIcon = com.calnono.one.pl.app.R.drawable.exchange_icon;
    public static int ic_exchange = com.calnono.one.pl.app.R.drawable.ic_exchange;
    public static int ic_handpinned_money = com.calnono.one.pl.app.R.drawable.ic_handpinned_money;
    public static int ic_internal_transfer = com.calnono.one.pl.app.R.drawable.ic_internal_transfer;
    public static int ic_protection_home = com.calnono.one.pl.app.R.drawable.ic_protection_home;
    public static int ic_qr_scan = com.calnono.one.pl.app.R.drawable.ic_qr_scan;
    public static int ic_qr_scan2 = com.calnono.one.pl.app.R.drawable.ic_qr_scan2;
    public static int ic_split = com.calnono.one.pl.app.R.drawable.ic_split;
    public static int ic_tax = com.calnono.one.pl.app.R.drawable.ic_tax;
    public static int ic_transfers = com.calnono.one.pl.app.R.drawable.ic_transfers;
    public static int ic_zus = com.calnono.one.pl.app.R.drawable.ic_zus;
    /**
     * These camelCase field names map to snake_case resources; for example, internalTransferIcon
     * reads R.drawable.internal_transfer_icon, which is a different drawable from
     * ic_internal_transfer above.
     */
    public static int internalTransferIcon = com.calnono.one.pl.app.R.drawable.internal_transfer_icon;
    public static int internationalTransferIcon = com.calnono.one.pl.app.R.drawable.international_transfer_icon;
    public static int topUpIcon = com.calnono.one.pl.app.R.drawable.top_up_icon;
    // (end of the names added for the importers)
}
