/*
 * Holds view ids as public, non-final static ints shared by all code in the process. Twenty-eight
 * fields are fixed literals; twenty-eight more copy values from the app's R.id class when ViewIds
 * is first initialized. Callers read them as plain fields, and any reassignment is seen
 * everywhere.
 */
package app.contactless2;

public final class ViewIds {
    /**
     * These literals are not read from R, so nothing here updates them if the generated resource
     * ids change.
     */
    public static int layoutIdA = 2131428204;
    public static int layoutIdB = 2131428305;
    public static int layoutIdC = 2131428306;
    public static int layoutIdD = 2131428310;
    public static int layoutIdE = 2131428313;
    public static int layoutIdF = 2131428410;
    public static int layoutIdG = 2131428411;
    public static int layoutIdH = 2131428414;
    public static int layoutIdI = 2131428415;
    public static int layoutIdJ = 2131428416;
    public static int layoutIdK = 2131428474;
    public static int layoutIdL = 2131428850;
    public static int layoutIdM = 2131428862;
    public static int layoutIdN = 2131429045;
    public static int layoutIdO = 2131429047;
    public static int layoutIdP = 2131429048;
    public static int layoutIdQ = 2131429977;
    public static int layoutIdR = 2131429978;
    public static int layoutIdS = 2131429983;
    public static int layoutIdT = 2131429984;
    public static int layoutIdU = 2131429985;
    public static int layoutIdV = 2131429986;
    public static int layoutIdW = 2131430101;
    public static int layoutIdX = 2131430612;
    public static int layoutIdY = 2131430966;
    public static int layoutIdZ = 2131431098;
    /**
     * layoutIdCapA and layoutIdCapB extend the lettered series past layoutIdZ, giving the 28
     * literal entries.
     */
    public static int layoutIdCapA = 2131431099;
    public static int layoutIdCapB = 2131433536;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int amountText = com.calnono.one.pl.app.R.id.amount_text;
    /**
     * Each R-backed field takes its value from the R.id entry of the matching name, so renaming a
     * view id in the layout requires changing the reference here as well.
     */
    public static int barrier = com.calnono.one.pl.app.R.id.barrier;
    public static int cardGroup = com.calnono.one.pl.app.R.id.card_group;
    public static int cardIcon = com.calnono.one.pl.app.R.id.card_icon;
    public static int chevronIcon = com.calnono.one.pl.app.R.id.chevron_icon;
    public static int container = com.calnono.one.pl.app.R.id.container;
    public static int contentContainer = com.calnono.one.pl.app.R.id.content_container;
    public static int detailText = com.calnono.one.pl.app.R.id.detail_text;
    public static int emptyIcon = com.calnono.one.pl.app.R.id.empty_icon;
    public static int emptyMessageText = com.calnono.one.pl.app.R.id.empty_message_text;
    public static int emptyTitleText = com.calnono.one.pl.app.R.id.empty_title_text;
    /**
     * fragmentContainer references R.id.fragmentContainer in camel case, unlike its neighbours, so
     * the R field name must be matched exactly as written.
     */
    public static int fragmentContainer = com.calnono.one.pl.app.R.id.fragmentContainer;
    public static int googlepayButton = com.calnono.one.pl.app.R.id.googlepay_button;
    public static int googlepayContent = com.calnono.one.pl.app.R.id.googlepay_content;
    public static int googlepayIcon = com.calnono.one.pl.app.R.id.googlepay_icon;
    public static int googlepayLogo = com.calnono.one.pl.app.R.id.googlepay_logo;
    public static int nameText = com.calnono.one.pl.app.R.id.name_text;
    public static int nfcMessageText = com.calnono.one.pl.app.R.id.nfc_message_text;
    public static int paymentIcon = com.calnono.one.pl.app.R.id.payment_icon;
    public static int primaryButton = com.calnono.one.pl.app.R.id.primary_button;
    /**
     * recyclerView reads R.id.recycler_view; the Java name drops each underscore and capitalizes
     * the next letter, the rule every multi-word entry here follows on the R side except
     * fragmentContainer.
     */
    public static int recyclerView = com.calnono.one.pl.app.R.id.recycler_view;
    public static int secondaryButton = com.calnono.one.pl.app.R.id.secondary_button;
    public static int selectButton = com.calnono.one.pl.app.R.id.select_button;
    public static int settingsButton = com.calnono.one.pl.app.R.id.settings_button;
    public static int snackbar = com.calnono.one.pl.app.R.id.snackbar;
    public static int subtitleText = com.calnono.one.pl.app.R.id.subtitle_text;
    public static int titleText = com.calnono.one.pl.app.R.id.title_text;
    public static int toolbar = com.calnono.one.pl.app.R.id.toolbar;
    // (end of the names added for the importers)
}
