package resourceids3;

/**
 * These fields are not final, so they cannot serve as switch case labels.
 */
public final class LayoutIds {

    public static int labelText = R.id.labelText;

    public static int titleText = R.id.titleText;

    public static int subtitleText = R.id.subtitleText;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int activityLite = com.calnono.one.pl.app.R.layout.activity_lite;
    public static int fragmentContainer = com.calnono.one.pl.app.R.layout.fragment_container;
    public static int fragmentDortaRexContainer = com.calnono.one.pl.app.R.layout.fragment_dorta_rex_container;
    public static int fragmentNotificationsSettingsContainer = com.calnono.one.pl.app.R.layout.fragment_notifications_settings_container;
    public static int fragmentPersonalAreaConsents = com.calnono.one.pl.app.R.layout.fragment_personal_area_consents;
    public static int fragmentPersonalAreaPlContainer = com.calnono.one.pl.app.R.layout.fragment_personal_area_pl_container;
    public static int itemNotificationConsent = com.calnono.one.pl.app.R.layout.item_notification_consent;
    public static int welmeNoArrowItem = com.calnono.one.pl.app.R.layout.welme_no_arrow_item;
    // (end of the names added for the importers)
}
