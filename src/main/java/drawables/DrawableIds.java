/*
 * Maps names that the app's code uses to drawable resource ids in the app's R, with one static int
 * per drawable. A caller reads a field such as DrawableIds.icChevron and gets the id that
 * R.drawable.ic_chevron holds. The values are copied from R when the class is first initialized.
 * Because no field is final, an assignment anywhere changes what every later reader gets. For the
 * same reason, none of them is a compile-time constant, so none can serve as a switch case label.
 */
package drawables;

/**
 * Resource ids (drawables) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class DrawableIds {
    /**
     * These upper-case fields are ordinary mutable ints like the rest of the class; the casing
     * does not make them constants.
     */
    public static int BECOME_CLIENT = com.calnono.one.pl.app.R.drawable.become_client;
    public static int BUTTON_BACKGROUND = com.calnono.one.pl.app.R.drawable.button_background;
    public static int CARD_RESTRICTION = com.calnono.one.pl.app.R.drawable.card_restriction;
    public static int CONTACT = com.calnono.one.pl.app.R.drawable.contact;
    public static int EXCHANGE_RATE_TABLE = com.calnono.one.pl.app.R.drawable.exchange_rate_table;
    public static int MOBILE_AUTHORIZATION = com.calnono.one.pl.app.R.drawable.mobile_authorization;
    public static int TRANSPORT = com.calnono.one.pl.app.R.drawable.transport;
    /**
     * From here on, the camelCase fields each read the resource whose snake_case name matches, so
     * renaming a field leaves the resource untouched and the reverse holds too.
     */
    public static int actionLinkIcon = com.calnono.one.pl.app.R.drawable.action_link_icon;
    public static int badgeIcon = com.calnono.one.pl.app.R.drawable.badge_icon;
    public static int bizumBackground = com.calnono.one.pl.app.R.drawable.bizum_background;
    public static int blikLogo = com.calnono.one.pl.app.R.drawable.blik_logo;
    public static int collapsedIcon = com.calnono.one.pl.app.R.drawable.collapsed_icon;
    public static int contactlessIcon = com.calnono.one.pl.app.R.drawable.contactless_icon;
    public static int copiedToastIcon = com.calnono.one.pl.app.R.drawable.copied_toast_icon;
    /**
     * Two sizes of the same image are kept as separate fields, and their names keep the resource's
     * own spelling, so choosing between them is left to the caller.
     */
    public static int cs_card_generic_image_m = com.calnono.one.pl.app.R.drawable.cs_card_generic_image_m;
    public static int cs_card_generic_image_xxl = com.calnono.one.pl.app.R.drawable.cs_card_generic_image_xxl;
    public static int expandedIcon = com.calnono.one.pl.app.R.drawable.expanded_icon;
    public static int externalTransfer = com.calnono.one.pl.app.R.drawable.external_transfer;
    public static int finalStepCheck = com.calnono.one.pl.app.R.drawable.final_step_check;
    public static int finalStepIllustration = com.calnono.one.pl.app.R.drawable.final_step_illustration;
    public static int icChevron = com.calnono.one.pl.app.R.drawable.ic_chevron;
    public static int icCollapse = com.calnono.one.pl.app.R.drawable.ic_collapse;
    public static int icExpand = com.calnono.one.pl.app.R.drawable.ic_expand;
    public static int icWhatsNew = com.calnono.one.pl.app.R.drawable.ic_whats_new;
    public static int icWhatsNewNews = com.calnono.one.pl.app.R.drawable.ic_whats_new_news;
    public static int icYouHave = com.calnono.one.pl.app.R.drawable.ic_you_have;
    public static int icYouOwe = com.calnono.one.pl.app.R.drawable.ic_you_owe;
    /**
     * This field keeps the resource's snake_case name as it stands, so it is read under that exact
     * name.
     */
    public static int ic_lower_collision_circle_alt = com.calnono.one.pl.app.R.drawable.ic_lower_collision_circle_alt;
    public static int merchantPlaceholder = com.calnono.one.pl.app.R.drawable.merchant_placeholder;
    public static int phoneTransferIcon = com.calnono.one.pl.app.R.drawable.phone_transfer_icon;
    public static int receivedIcon = com.calnono.one.pl.app.R.drawable.received_icon;
    public static int sentIcon = com.calnono.one.pl.app.R.drawable.sent_icon;
    public static int summaryIllustration = com.calnono.one.pl.app.R.drawable.summary_illustration;
    public static int toastSuccessIcon = com.calnono.one.pl.app.R.drawable.toast_success_icon;
    /**
     * The four tutorial steps are separate fields rather than an array, so code that picks a step
     * by its number has to map 1 to 4 onto these fields itself.
     */
    public static int tutorialStep1 = com.calnono.one.pl.app.R.drawable.tutorial_step1;
    public static int tutorialStep2 = com.calnono.one.pl.app.R.drawable.tutorial_step2;
    public static int tutorialStep3 = com.calnono.one.pl.app.R.drawable.tutorial_step3;
    public static int tutorialStep4 = com.calnono.one.pl.app.R.drawable.tutorial_step4;
}
