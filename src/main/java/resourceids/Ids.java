/*
 * Holds view ids for the loan schedule bindings, one public static int per view, each copied from
 * the app's R when the class is first initialized. Android gives each id name a single R.id value
 * across the whole app. Generic names here such as frame, header and recyclerView are therefore
 * the same ints that any other layout with those ids uses, and findViewById returns the first
 * match within the hierarchy it is called on.
 */
package resourceids;

/**
 * View ids of the loan schedule screens and items that their bindings look up.
 * Each points at the app's R; the fields are not final, like the other id holders.
 */
public final class Ids {
    public static int frame = com.calnono.one.pl.app.R.id.frame;
    public static int topBar = com.calnono.one.pl.app.R.id.top_bar;
    public static int infoTitleText = com.calnono.one.pl.app.R.id.info_title_text;
    public static int infoIcon = com.calnono.one.pl.app.R.id.info_icon;
    /**
     * The label fields run first to eighth, then come four dividers, then ninth and tenth.
     * Declaration order matters only for initialization, so callers address each label by name,
     * not by position.
     */
    public static int labelFirst = com.calnono.one.pl.app.R.id.label_first;
    public static int labelSecond = com.calnono.one.pl.app.R.id.label_second;
    public static int labelThird = com.calnono.one.pl.app.R.id.label_third;
    public static int labelFourth = com.calnono.one.pl.app.R.id.label_fourth;
    public static int labelFifth = com.calnono.one.pl.app.R.id.label_fifth;
    public static int labelSixth = com.calnono.one.pl.app.R.id.label_sixth;
    public static int labelSeventh = com.calnono.one.pl.app.R.id.label_seventh;
    public static int labelEighth = com.calnono.one.pl.app.R.id.label_eighth;
    public static int dividerFirst = com.calnono.one.pl.app.R.id.divider_first;
    public static int dividerSecond = com.calnono.one.pl.app.R.id.divider_second;
    public static int dividerThird = com.calnono.one.pl.app.R.id.divider_third;
    public static int dividerFourth = com.calnono.one.pl.app.R.id.divider_fourth;
    public static int labelNinth = com.calnono.one.pl.app.R.id.label_ninth;
    public static int labelTenth = com.calnono.one.pl.app.R.id.label_tenth;
    public static int header = com.calnono.one.pl.app.R.id.header;
    public static int recyclerView = com.calnono.one.pl.app.R.id.recycler_view;
    public static int emptyMessageText = com.calnono.one.pl.app.R.id.empty_message_text;
    public static int emptyIcon = com.calnono.one.pl.app.R.id.empty_icon;
    public static int emptySubtitleText = com.calnono.one.pl.app.R.id.empty_subtitle_text;
    public static int contentTitleText = com.calnono.one.pl.app.R.id.content_title_text;
    public static int contentIcon = com.calnono.one.pl.app.R.id.content_icon;
    public static int contentAmountText = com.calnono.one.pl.app.R.id.content_amount_text;
    public static int contentDateText = com.calnono.one.pl.app.R.id.content_date_text;
    public static int contentStatusText = com.calnono.one.pl.app.R.id.content_status_text;
    public static int contentDivider = com.calnono.one.pl.app.R.id.content_divider;
}
