/*
 * Public static int fields for layout ids: fifteen hold fixed numbers and twelve read their value
 * from the app's R.layout class. None is final, so any code may reassign one, and every later
 * reader sees the change.
 */
package app.ui.drawables;

public final class LayoutIds {
    public static int layout1 = 2131428862;
    public static int layout2 = 2131429150;
    public static int layout3 = 2131430252;
    /**
     * layout4 through layout15 hold twelve consecutive values, 2131431957 to 2131431968.
     */
    public static int layout4 = 2131431957;
    public static int layout5 = 2131431958;
    public static int layout6 = 2131431959;
    public static int layout7 = 2131431960;
    public static int layout8 = 2131431961;
    public static int layout9 = 2131431962;
    public static int layout10 = 2131431963;
    public static int layout11 = 2131431964;
    public static int layout12 = 2131431965;
    public static int layout13 = 2131431966;
    public static int layout14 = 2131431967;
    public static int layout15 = 2131431968;

    // Layouts the GartaVo dialogs, customer context sheet and cookies policy screen bindings inflate; each points at the app's R.
    public static int fragmentCookiesPolicyContainer = com.calnono.one.pl.app.R.layout.fragment_cookies_policy_container;
    /**
     * Each field here is named after the R.layout entry it reads, so renaming or removing that
     * resource stops this class from compiling until the field is updated to match.
     */
    public static int bottomSheetCustomerContext = com.calnono.one.pl.app.R.layout.fragment_bottom_sheet_customer_context;
    public static int customerContextItem = com.calnono.one.pl.app.R.layout.item_customer_context;
    public static int dialogCloseGartaVo = com.calnono.one.pl.app.R.layout.dialog_close_garta_vo;
    public static int dialogGartaVoEmailError = com.calnono.one.pl.app.R.layout.dialog_garta_vo_email_error;
    /**
     * Reads the same R.layout entry as ColorIds.genericErrorDialog, so both fields start with one
     * value.
     */
    public static int dialogGartaVoGeneralError = com.calnono.one.pl.app.R.layout.dialog_garta_vo_general_error;
    public static int dialogGartaVoManyDevicesError = com.calnono.one.pl.app.R.layout.dialog_garta_vo_many_devices_error;
    public static int dialogGartaVoMissingDataError = com.calnono.one.pl.app.R.layout.dialog_garta_vo_missing_data_error;
    public static int dialogGartaVoRegisterIvrError = com.calnono.one.pl.app.R.layout.dialog_garta_vo_register_ivr_error;
    public static int dialogGartaVoUnauthorizedError = com.calnono.one.pl.app.R.layout.dialog_garta_vo_unauthorized_error;
    public static int dialogGartaVoUnauthorizedUserBlockedError = com.calnono.one.pl.app.R.layout.dialog_garta_vo_unauthorized_user_blocked_error;
    public static int fragmentGartaVoPlContainer = com.calnono.one.pl.app.R.layout.fragment_garta_vo_pl_container;
}
