/*
 * Holds Android view id values as public static int fields that other code reads by name. The
 * first block assigns fixed integer literals; the second copies each value from the app's
 * generated R.id class when this class is initialized. No field is final, so none is a
 * compile-time constant. Every read goes to the field at run time, any code can reassign a field,
 * and every later reader then sees the new value.
 */
package resources6;

/**
 * Because the fields aren't constant expressions, they can't serve as case labels in a switch;
 * callers have to compare ids with if and equality checks instead.
 */
public final class ViewIds {

    /**
     * These literal values are fixed in this source and don't follow changes to the generated R
     * class, unlike the fields further down; a lookup by one of them finds a view only if the
     * value equals the id that view actually carries.
     */
    public static int viewIdBigA = 2131429326;
    public static int viewIdBigB = 2131429327;
    public static int viewIdBigC = 2131429901;
    public static int viewIdBigD = 2131429999;
    public static int viewIdBigE = 2131430264;
    public static int viewIdBigF = 2131430265;
    public static int viewIdBigG = 2131430321;
    public static int viewIdBigH = 2131430322;
    public static int viewIdBigI = 2131430323;
    public static int viewIdBigJ = 2131430324;
    public static int viewIdBigK = 2131430378;
    public static int viewIdBigL = 2131430954;
    public static int viewIdBigM = 2131430955;
    public static int viewIdBigN = 2131430956;
    public static int viewIdBigO = 2131430957;
    public static int viewIdBigP = 2131430958;
    public static int viewIdBigQ = 2131431074;
    public static int viewIdBigR = 2131431200;
    public static int viewIdBigS = 2131431415;
    public static int viewIdBigT = 2131431418;
    public static int viewIdBigU = 2131431486;
    /**
     * In each of the three name groups the values ascend with the letter, as here V at 2131433077
     * follows U at 2131431486, which makes a repeated or misplaced value easy to spot when one is
     * added.
     */
    public static int viewIdBigV = 2131433077;
    public static int viewIdBigW = 2131433078;
    public static int viewIdBigX = 2131433599;
    public static int viewIdBigY = 2131433600;
    public static int viewIdBigZ = 2131433601;
    /**
     * The letter fields and the letter-plus-zero fields are interleaved by name; the zero-suffixed
     * values carry on past viewIdBigZ, which is 2131433601, starting with viewIdA0 at 2131433602.
     */
    public static int viewIdA = 2131427638;
    public static int viewIdA0 = 2131433602;
    public static int viewIdB = 2131427856;
    public static int viewIdB0 = 2131433603;
    public static int viewIdC = 2131428008;
    public static int viewIdC0 = 2131433605;
    public static int viewIdD = 2131428009;
    public static int viewIdD0 = 2131433658;
    public static int viewIdE = 2131428010;
    public static int viewIdE0 = 2131433670;
    public static int viewIdF = 2131428143;
    public static int viewIdF0 = 2131433671;
    public static int viewIdG = 2131428144;
    public static int viewIdG0 = 2131433673;
    public static int viewIdH = 2131428145;
    public static int viewIdH0 = 2131433674;
    public static int viewIdI = 2131428146;
    public static int viewIdI0 = 2131433675;
    public static int viewIdJ = 2131428147;
    public static int viewIdJ0 = 2131433676;
    public static int viewIdK = 2131428148;
    public static int viewIdK0 = 2131433681;
    public static int viewIdL = 2131428149;
    public static int viewIdL0 = 2131433682;
    public static int viewIdM = 2131428150;
    /**
     * The zero-suffixed series stops at viewIdL0, so from here on only the plain letter names
     * remain, running through viewIdZ.
     */
    public static int viewIdN = 2131428151;
    public static int viewIdO = 2131428152;
    public static int viewIdP = 2131428153;
    public static int viewIdQ = 2131428154;
    public static int viewIdR = 2131428155;
    public static int viewIdS = 2131428156;
    public static int viewIdT = 2131428157;
    public static int viewIdU = 2131428158;
    public static int viewIdV = 2131428159;
    public static int viewIdW = 2131428160;
    public static int viewIdX = 2131428200;
    public static int viewIdY = 2131428473;
    public static int viewIdZ = 2131428809;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int actionLayout = com.calnono.one.pl.app.R.id.action_layout;
    /**
     * These R-backed initializers run in declaration order together with the literal ones at first
     * use of any field of this class, so even reading a literal field loads the app's R.id class,
     * and these values track whatever the resource build generates.
     */
    public static int actionsContainer = com.calnono.one.pl.app.R.id.actions_container;
    public static int alertImage = com.calnono.one.pl.app.R.id.alert_image;
    public static int alertView = com.calnono.one.pl.app.R.id.alert_view;
    public static int amountLayout = com.calnono.one.pl.app.R.id.amount_layout;
    public static int amountText = com.calnono.one.pl.app.R.id.amount_text;
    public static int arrowImage = com.calnono.one.pl.app.R.id.arrow_image;
    public static int avatarView = com.calnono.one.pl.app.R.id.avatar_view;
    public static int badgeLayout = com.calnono.one.pl.app.R.id.badge_layout;
    public static int badgeText = com.calnono.one.pl.app.R.id.badge_text;
    public static int bottomDivider = com.calnono.one.pl.app.R.id.bottom_divider;
    public static int buttonTest = com.calnono.one.pl.app.R.id.button_test;
    public static int captionText = com.calnono.one.pl.app.R.id.caption_text;
    public static int checkImage = com.calnono.one.pl.app.R.id.check_image;
    public static int chevronImage = com.calnono.one.pl.app.R.id.chevron_image;
    public static int composeView = com.calnono.one.pl.app.R.id.compose_view;
    /**
     * Some names here are generic, such as container, divider and separator, while nearby ones
     * carry a prefix, such as bottomDivider and transactionSeparator; each field reads its own
     * R.id name, so pick a field by the resource name on its right.
     */
    public static int container = com.calnono.one.pl.app.R.id.container;
    public static int contentBarrier = com.calnono.one.pl.app.R.id.content_barrier;
    public static int contentLayout = com.calnono.one.pl.app.R.id.content_layout;
    public static int counterText = com.calnono.one.pl.app.R.id.counter_text;
    public static int detailText = com.calnono.one.pl.app.R.id.detail_text;
    public static int divider = com.calnono.one.pl.app.R.id.divider;
    public static int dueDateText = com.calnono.one.pl.app.R.id.due_date_text;
    public static int extraText = com.calnono.one.pl.app.R.id.extra_text;
    public static int footerLayout = com.calnono.one.pl.app.R.id.footer_layout;
    public static int footerText = com.calnono.one.pl.app.R.id.footer_text;
    /**
     * This field reads R.id.fragmentContainer, a camel-case resource name, while the others read
     * snake-case ones; the field name matches either form.
     */
    public static int fragmentContainer = com.calnono.one.pl.app.R.id.fragmentContainer;
    public static int headerText = com.calnono.one.pl.app.R.id.header_text;
    public static int hintText = com.calnono.one.pl.app.R.id.hint_text;
    public static int iconImage = com.calnono.one.pl.app.R.id.icon_image;
    public static int infoLayout = com.calnono.one.pl.app.R.id.info_layout;
    public static int logoImage = com.calnono.one.pl.app.R.id.logo_image;
    public static int merchantLayout = com.calnono.one.pl.app.R.id.merchant_layout;
    public static int nameText = com.calnono.one.pl.app.R.id.name_text;
    public static int notificationView = com.calnono.one.pl.app.R.id.notification_view;
    public static int primaryText = com.calnono.one.pl.app.R.id.primary_text;
    public static int progressBar = com.calnono.one.pl.app.R.id.progress_bar;
    public static int rootContentLayout = com.calnono.one.pl.app.R.id.root_content_layout;
    public static int secondaryText = com.calnono.one.pl.app.R.id.secondary_text;
    public static int separator = com.calnono.one.pl.app.R.id.separator;
    public static int statusText = com.calnono.one.pl.app.R.id.status_text;
    public static int tagView = com.calnono.one.pl.app.R.id.tag_view;
    public static int tagsContainer = com.calnono.one.pl.app.R.id.tags_container;
    public static int topBar = com.calnono.one.pl.app.R.id.top_bar;
    public static int topDivider = com.calnono.one.pl.app.R.id.top_divider;
    public static int trailingLayout = com.calnono.one.pl.app.R.id.trailing_layout;
    /**
     * The transaction-prefixed fields run alphabetically like the rest, and each reads the R.id
     * entry with the same name in snake case, such as transactionAmountText from
     * transaction_amount_text.
     */
    public static int transactionAmountLayout = com.calnono.one.pl.app.R.id.transaction_amount_layout;
    public static int transactionAmountText = com.calnono.one.pl.app.R.id.transaction_amount_text;
    public static int transactionBottomDivider = com.calnono.one.pl.app.R.id.transaction_bottom_divider;
    public static int transactionDateLayout = com.calnono.one.pl.app.R.id.transaction_date_layout;
    public static int transactionDateText = com.calnono.one.pl.app.R.id.transaction_date_text;
    public static int transactionDescriptionText = com.calnono.one.pl.app.R.id.transaction_description_text;
    public static int transactionHintText = com.calnono.one.pl.app.R.id.transaction_hint_text;
    public static int transactionIconImage = com.calnono.one.pl.app.R.id.transaction_icon_image;
    public static int transactionInfoLayout = com.calnono.one.pl.app.R.id.transaction_info_layout;
    public static int transactionLabelText = com.calnono.one.pl.app.R.id.transaction_label_text;
    public static int transactionSeparator = com.calnono.one.pl.app.R.id.transaction_separator;
    public static int transactionSpacer = com.calnono.one.pl.app.R.id.transaction_spacer;
    public static int transactionStatusLayout = com.calnono.one.pl.app.R.id.transaction_status_layout;
    public static int transactionStatusText = com.calnono.one.pl.app.R.id.transaction_status_text;
    public static int transactionSubtitleText = com.calnono.one.pl.app.R.id.transaction_subtitle_text;
    public static int transactionTitleText = com.calnono.one.pl.app.R.id.transaction_title_text;
    public static int transactionTopDivider = com.calnono.one.pl.app.R.id.transaction_top_divider;
    public static int transactionValueText = com.calnono.one.pl.app.R.id.transaction_value_text;
    /**
     * valueText closes the R-backed list; as with the others, reassigning it changes only what
     * later readers of this field get, not the id in R.
     */
    public static int valueText = com.calnono.one.pl.app.R.id.value_text;
    // (end of the names added for the importers)
}
