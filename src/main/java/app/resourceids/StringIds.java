package app.resourceids;

/**
 * This class uses the same convention as ResourceIds: 0x7f14120f = 2132021775.
 */
public final class StringIds {
    public static int res_7f14120f = 2132021775;
    public static int res_7f14287b = 2132027515;
    public static int res_7f14287c = 2132027516;
    public static int res_7f14287d = 2132027517;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int bigFontsTitle = com.calnono.one.pl.app.R.string.big_fonts_title;
    public static int lastLoginTitle = com.calnono.one.pl.app.R.string.last_login_title;
    public static int notificationsTitle = com.calnono.one.pl.app.R.string.notifications_title;
    public static int personalBankManagerLabel = com.calnono.one.pl.app.R.string.personal_bank_manager_label;
    public static int personalBankManagerTitle = com.calnono.one.pl.app.R.string.personal_bank_manager_title;
    public static int privacyTitle = com.calnono.one.pl.app.R.string.privacy_title;
    public static int shortcutsTitle = com.calnono.one.pl.app.R.string.shortcuts_title;
    // (end of the names added for the importers)
}
