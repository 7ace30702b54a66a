package loginresources;

/**
 * Layouts of the login screens and dialogs that their bindings inflate.
 * Each points at the app's R; the fields are not final, like the other id holders.
 */
public final class Layouts {
    public static int dialogLoginUserBlockedTemporarily = com.calnono.one.pl.app.R.layout.dialog_login_user_blocked_temporarily;
    public static int dialogLoginDeviceRooted = com.calnono.one.pl.app.R.layout.dialog_login_device_rooted;
    public static int fragmentBiometricLogin = com.calnono.one.pl.app.R.layout.fragment_biometric_login;
    public static int dialogLoginInfo = com.calnono.one.pl.app.R.layout.dialog_login_info;
    public static int fragmentBottomSheetDisabledPushesInfo = com.calnono.one.pl.app.R.layout.fragment_bottom_sheet_disabled_pushes_info;
    public static int dialogLoginDetectedBlacklistedApps = com.calnono.one.pl.app.R.layout.dialog_login_detected_blacklisted_apps;
    public static int dialogLoginGenericInfo = com.calnono.one.pl.app.R.layout.dialog_login_generic_info;
    public static int fragmentBottomSheetDeprecatedAppUpdate = com.calnono.one.pl.app.R.layout.fragment_bottom_sheet_deprecated_app_update;
}
