/*
 * Gathers view ids of the login screens: a blocked-user text, the rooted-device dialog, eye touch
 * areas, guidelines, pattern logos, labels, OTP views and brara-vio views. It also holds texts,
 * images and buttons of the info, disabled-pushes, blacklisted-apps, generic-info and
 * deprecated-app-update views. Every field is copied from R.id when the class is first
 * initialized. The order follows those groups, not the alphabet.
 */
package loginresources;

/**
 * View ids of the login screens and dialogs that their bindings look up.
 * Each points at the app's R; the fields are not final, like the other id holders.
 */
public final class Ids {
    /**
     * The name prefixes run in the same sequence as the fields of the Layouts holder in this
     * package, from the temporarily blocked user through the deprecated app update.
     */
    public static int userBlockedText = com.calnono.one.pl.app.R.id.user_blocked_text;
    /**
     * dialogLoginDeviceRooted01 and 02 are two distinct ids whose digits come from their resource
     * names. Nothing here looks them up by index, so each is read through its own field.
     */
    public static int dialogLoginDeviceRooted01 = com.calnono.one.pl.app.R.id.dialog_login_device_rooted01;
    public static int dialogLoginDeviceRooted02 = com.calnono.one.pl.app.R.id.dialog_login_device_rooted02;
    public static int dialogLoginDeviceRootedBtn = com.calnono.one.pl.app.R.id.dialog_login_device_rooted_btn;
    public static int dialogLoginDeviceRootedCheckbox = com.calnono.one.pl.app.R.id.dialog_login_device_rooted_checkbox;
    public static int dialogLoginDeviceRootedIcon = com.calnono.one.pl.app.R.id.dialog_login_device_rooted_icon;
    public static int dialogLoginDeviceRootedTitle = com.calnono.one.pl.app.R.id.dialog_login_device_rooted_title;
    /**
     * This run, up to viewBraraVioChevron, has no dialog prefix and is not sorted, so find a field
     * by name rather than by position.
     */
    public static int containerLeftEyeTouchArea = com.calnono.one.pl.app.R.id.container_left_eye_touch_area;
    public static int guideline = com.calnono.one.pl.app.R.id.guideline;
    public static int linearLayoutLabels = com.calnono.one.pl.app.R.id.linear_layout_labels;
    public static int tvForgotPassword = com.calnono.one.pl.app.R.id.tv_forgot_password;
    public static int tvKeyPass = com.calnono.one.pl.app.R.id.tv_key_pass;
    public static int containerRightEyeTouchArea = com.calnono.one.pl.app.R.id.container_right_eye_touch_area;
    public static int guidelineRight = com.calnono.one.pl.app.R.id.guideline_right;
    public static int composePatternLogo = com.calnono.one.pl.app.R.id.compose_pattern_logo;
    public static int composePatternLogo2 = com.calnono.one.pl.app.R.id.compose_pattern_logo2;
    public static int ivArrow = com.calnono.one.pl.app.R.id.iv_arrow;
    public static int ivBackground = com.calnono.one.pl.app.R.id.iv_background;
    public static int ivLeftPatternLogo = com.calnono.one.pl.app.R.id.iv_left_pattern_logo;
    public static int loginContainer = com.calnono.one.pl.app.R.id.login_container;
    public static int motionLayout = com.calnono.one.pl.app.R.id.motion_layout;
    public static int navigationContainer = com.calnono.one.pl.app.R.id.navigation_container;
    public static int openOtpComposeView = com.calnono.one.pl.app.R.id.open_otp_compose_view;
    public static int otpText = com.calnono.one.pl.app.R.id.otp_text;
    public static int tvPatternPass = com.calnono.one.pl.app.R.id.tv_pattern_pass;
    /**
     * viewBraraVio and viewBraraVioChevron share the brara_vio part with the layouts that
     * LoginLayoutIds exposes as quick_balance_view and quick_balance_chevron_view, whose field
     * names differ from their resource names.
     */
    public static int viewBraraVio = com.calnono.one.pl.app.R.id.view_brara_vio;
    public static int viewBraraVioChevron = com.calnono.one.pl.app.R.id.view_brara_vio_chevron;
    public static int loginInfoText1 = com.calnono.one.pl.app.R.id.login_info_text1;
    public static int loginInfoImage = com.calnono.one.pl.app.R.id.login_info_image;
    public static int loginInfoText2 = com.calnono.one.pl.app.R.id.login_info_text2;
    public static int disabledPushesButton = com.calnono.one.pl.app.R.id.disabled_pushes_button;
    public static int disabledPushesImage = com.calnono.one.pl.app.R.id.disabled_pushes_image;
    public static int disabledPushesText1 = com.calnono.one.pl.app.R.id.disabled_pushes_text1;
    public static int disabledPushesText2 = com.calnono.one.pl.app.R.id.disabled_pushes_text2;
    /**
     * blacklistedAppsText runs from 1 to 4, while the other groups number their texts 1 to 2.
     * Adding one needs a new resource id and a new field, since no code here builds a name from a
     * number.
     */
    public static int blacklistedAppsText1 = com.calnono.one.pl.app.R.id.blacklisted_apps_text1;
    public static int blacklistedAppsText2 = com.calnono.one.pl.app.R.id.blacklisted_apps_text2;
    public static int blacklistedAppsText3 = com.calnono.one.pl.app.R.id.blacklisted_apps_text3;
    public static int blacklistedAppsText4 = com.calnono.one.pl.app.R.id.blacklisted_apps_text4;
    public static int genericInfoText = com.calnono.one.pl.app.R.id.generic_info_text;
    public static int deprecatedAppUpdateButton1 = com.calnono.one.pl.app.R.id.deprecated_app_update_button1;
    public static int deprecatedAppUpdateButton2 = com.calnono.one.pl.app.R.id.deprecated_app_update_button2;
    public static int deprecatedAppUpdateImage = com.calnono.one.pl.app.R.id.deprecated_app_update_image;
    public static int deprecatedAppUpdateText1 = com.calnono.one.pl.app.R.id.deprecated_app_update_text1;
    public static int deprecatedAppUpdateText2 = com.calnono.one.pl.app.R.id.deprecated_app_update_text2;
}
