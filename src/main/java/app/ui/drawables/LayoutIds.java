package app.ui.drawables;

/**
 * Layouts of the GartaVo dialogs, customer context sheet and cookies policy screen that their bindings inflate.
 * Each points at the app's R; the fields are not final, like the other id holders.
 */
public final class LayoutIds {
    public static int fragmentCookiesPolicyContainer = com.calnono.one.pl.app.R.layout.fragment_cookies_policy_container;
    public static int bottomSheetCustomerContext = com.calnono.one.pl.app.R.layout.fragment_bottom_sheet_customer_context;
    public static int customerContextItem = com.calnono.one.pl.app.R.layout.item_customer_context;
    public static int dialogCloseGartaVo = com.calnono.one.pl.app.R.layout.dialog_close_garta_vo;
    public static int dialogGartaVoEmailError = com.calnono.one.pl.app.R.layout.dialog_garta_vo_email_error;
    public static int dialogGartaVoGeneralError = com.calnono.one.pl.app.R.layout.dialog_garta_vo_general_error;
    public static int dialogGartaVoManyDevicesError = com.calnono.one.pl.app.R.layout.dialog_garta_vo_many_devices_error;
    public static int dialogGartaVoMissingDataError = com.calnono.one.pl.app.R.layout.dialog_garta_vo_missing_data_error;
    public static int dialogGartaVoRegisterIvrError = com.calnono.one.pl.app.R.layout.dialog_garta_vo_register_ivr_error;
    public static int dialogGartaVoUnauthorizedError = com.calnono.one.pl.app.R.layout.dialog_garta_vo_unauthorized_error;
    public static int dialogGartaVoUnauthorizedUserBlockedError = com.calnono.one.pl.app.R.layout.dialog_garta_vo_unauthorized_user_blocked_error;
    public static int fragmentGartaVoPlContainer = com.calnono.one.pl.app.R.layout.fragment_garta_vo_pl_container;
}
