package loginresources;

/**
 * Resource ids (view ids) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class LoginViewIds {
    public static int blacklistFooterText = com.calnono.one.pl.app.R.id.blacklist_footer_text;
    public static int blacklistMessageText = com.calnono.one.pl.app.R.id.blacklist_message_text;
    public static int blacklistTitleText = com.calnono.one.pl.app.R.id.blacklist_title_text;
    public static int blacklistedAppsText = com.calnono.one.pl.app.R.id.blacklisted_apps_text;
    public static int chevronImage = com.calnono.one.pl.app.R.id.chevron_image;
    public static int contentLayout = com.calnono.one.pl.app.R.id.content_layout;
    public static int dividerView = com.calnono.one.pl.app.R.id.divider_view;
    public static int labelText = com.calnono.one.pl.app.R.id.label_text;
    public static int linkText = com.calnono.one.pl.app.R.id.link_text;
    public static int primaryButton = com.calnono.one.pl.app.R.id.primary_button;
    public static int scrollView = com.calnono.one.pl.app.R.id.scrollView;
    public static int secondaryButton = com.calnono.one.pl.app.R.id.secondary_button;
    public static int termsText = com.calnono.one.pl.app.R.id.terms_text;
    public static int titleText = com.calnono.one.pl.app.R.id.title_text;
    public static int value = com.calnono.one.pl.app.R.id.value;
    public static int valueText = com.calnono.one.pl.app.R.id.value_text;
}
