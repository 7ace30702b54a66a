package resources;

/**
 * Layouts of the top-up screens, items and views that their bindings inflate.
 * Each points at the app's R; the fields are not final, like the other id holders.
 */
public final class TopupLayouts {
    public static int fragmentTopupSuccess = com.calnono.one.pl.app.R.layout.fragment_topup_success;
    public static int itemTopupContactHeader = com.calnono.one.pl.app.R.layout.item_topup_contact_header;
    public static int itemTopupContactData = com.calnono.one.pl.app.R.layout.item_topup_contact_data;
    public static int viewPhoneNumberEditText = com.calnono.one.pl.app.R.layout.view_phone_number_edit_text;
    public static int itemAmount = com.calnono.one.pl.app.R.layout.item_amount;
    public static int itemGsmOperator = com.calnono.one.pl.app.R.layout.item_gsm_operator;
    public static int viewTopupSearchLayout = com.calnono.one.pl.app.R.layout.view_topup_search_layout;
}
