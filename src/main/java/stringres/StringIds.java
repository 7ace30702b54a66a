package stringres;

/**
 * Resource ids (strings) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class StringIds {
    public static int discreteModeDisabled = com.calnono.one.pl.app.R.string.discrete_mode_disabled;
    public static int discreteModeEnabled = com.calnono.one.pl.app.R.string.discrete_mode_enabled;
    public static int discreteModeLinkActive = com.calnono.one.pl.app.R.string.discrete_mode_link_active;
    public static int discreteModeLinkInactive = com.calnono.one.pl.app.R.string.discrete_mode_link_inactive;
    public static int ibanAlertIconDescription = com.calnono.one.pl.app.R.string.iban_alert_icon_description;
    public static int ibanHelpContent = com.calnono.one.pl.app.R.string.iban_help_content;
    public static int ibanHelpLabel = com.calnono.one.pl.app.R.string.iban_help_label;
    public static int logoDescriptionFormat = com.calnono.one.pl.app.R.string.logo_description_format;
    public static int secureConnectionLabel = com.calnono.one.pl.app.R.string.secure_connection_label;
    public static int segmentHiddenDescription = com.calnono.one.pl.app.R.string.segment_hidden_description;
    public static int segmentVisiblePrefix = com.calnono.one.pl.app.R.string.segment_visible_prefix;
}
