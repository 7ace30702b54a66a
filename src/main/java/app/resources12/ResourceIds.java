/*
 * Holds integer resource identifiers as public static fields for other code to read. Most fields
 * are literal values named after their identifier. The last group is assigned from the
 * application's generated R class when ResourceIds is initialized, so those fields follow the
 * app's resource table rather than fixed numbers. None of the fields is final, so none is a
 * compile-time constant: they cannot be used as switch case labels, and any code can reassign them
 * at run time.
 */
package app.resources12;

public final class ResourceIds {

    /**
     * Values rise by one from field to field. The one exception is between the fields ending c6
     * and cb, where 2131432390 jumps to 2131432395.
     */
    public static int resourceId7f0b13bb = 2131432379;
    public static int resourceId7f0b13bc = 2131432380;
    public static int resourceId7f0b13bd = 2131432381;
    public static int resourceId7f0b13be = 2131432382;
    public static int resourceId7f0b13bf = 2131432383;
    public static int resourceId7f0b13c0 = 2131432384;
    public static int resourceId7f0b13c1 = 2131432385;
    public static int resourceId7f0b13c2 = 2131432386;
    public static int resourceId7f0b13c3 = 2131432387;
    public static int resourceId7f0b13c4 = 2131432388;
    public static int resourceId7f0b13c5 = 2131432389;
    public static int resourceId7f0b13c6 = 2131432390;
    public static int resourceId7f0b13cb = 2131432395;
    public static int resourceId7f0b13cc = 2131432396;
    public static int resourceId7f0b13cd = 2131432397;
    public static int resourceId7f0b13ce = 2131432398;
    public static int resourceId7f0b13cf = 2131432399;
    public static int resourceId7f0b13d0 = 2131432400;
    public static int resourceId7f0b13d1 = 2131432401;
    public static int resourceId7f0b13d2 = 2131432402;
    public static int resourceId7f0b13d3 = 2131432403;
    public static int resourceId7f0b13d4 = 2131432404;
    public static int resourceId7f0b13d5 = 2131432405;
    public static int resourceId7f0b13d6 = 2131432406;
    public static int resourceId7f0b13d7 = 2131432407;
    public static int resourceId7f0b13d8 = 2131432408;

    /**
     * Listed in ascending value order from 2131427925 to 2131432378. That last value is one below
     * the first field of the group above, 2131432379, so field order in the file does not follow
     * value order.
     */
    public static int resourceId7f0b0255 = 2131427925;
    public static int resourceId7f0b026a = 2131427946;
    public static int resourceId7f0b026b = 2131427947;
    public static int resourceId7f0b0376 = 2131428214;
    public static int resourceId7f0b0379 = 2131428217;
    public static int resourceId7f0b0619 = 2131428889;
    public static int resourceId7f0b061a = 2131428890;
    public static int resourceId7f0b0a01 = 2131429889;
    public static int resourceId7f0b0b7a = 2131430266;
    public static int resourceId7f0b0b89 = 2131430281;
    public static int resourceId7f0b0c2b = 2131430443;
    public static int resourceId7f0b0df7 = 2131430903;
    public static int resourceId7f0b0f81 = 2131431297;
    public static int resourceId7f0b101d = 2131431453;
    public static int resourceId7f0b103b = 2131431483;
    public static int resourceId7f0b117c = 2131431804;
    public static int resourceId7f0b13ae = 2131432366;
    public static int resourceId7f0b13b0 = 2131432368;
    public static int resourceId7f0b13b1 = 2131432369;
    public static int resourceId7f0b13b2 = 2131432370;
    public static int resourceId7f0b13b3 = 2131432371;
    public static int resourceId7f0b13b4 = 2131432372;
    public static int resourceId7f0b13b5 = 2131432373;
    public static int resourceId7f0b13b6 = 2131432374;
    public static int resourceId7f0b13b9 = 2131432377;
    public static int resourceId7f0b13ba = 2131432378;

    /**
     * Continues the first group: 2131432409 is one above that group's last value, 2131432408. The
     * values run consecutively to 2131432415, followed by two larger values.
     */
    public static int resourceId7f0b13d9 = 2131432409;
    public static int resourceId7f0b13da = 2131432410;
    public static int resourceId7f0b13db = 2131432411;
    public static int resourceId7f0b13dc = 2131432412;
    public static int resourceId7f0b13dd = 2131432413;
    public static int resourceId7f0b13de = 2131432414;
    public static int resourceId7f0b13df = 2131432415;
    public static int resourceId7f0b17b4 = 2131433396;
    public static int resourceId7f0b1a24 = 2131434020;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int bottomSheetDescriptionText = com.calnono.one.pl.app.R.string.bottom_sheet_description_text;
    /**
     * This field reads an R.id entry, while the field above reads an R.string entry. Each field in
     * this group keeps the kind of its R source, so it must be passed where that kind is expected,
     * such as a view lookup for id fields and a string lookup for string fields.
     */
    public static int bottomSheetTitleText = com.calnono.one.pl.app.R.id.bottom_sheet_title_text;
    public static int contentFrame = com.calnono.one.pl.app.R.id.content_frame;
    public static int detailsTagView = com.calnono.one.pl.app.R.string.details_tag_view;
    public static int frameContainer = com.calnono.one.pl.app.R.id.frame_container;
    public static int headerSubtitleText = com.calnono.one.pl.app.R.string.header_subtitle_text;
    public static int headerTitleText = com.calnono.one.pl.app.R.id.header_title_text;
    public static int highlightView = com.calnono.one.pl.app.R.id.highlight_view;
    public static int labelText = com.calnono.one.pl.app.R.id.label_text;
    public static int productsList = com.calnono.one.pl.app.R.string.products_list;
    public static int topBar = com.calnono.one.pl.app.R.string.top_bar;
    public static int transactionTagView = com.calnono.one.pl.app.R.id.transaction_tag_view;
    public static int transactionsHeaderText = com.calnono.one.pl.app.R.string.transactions_header_text;
    public static int transactionsList = com.calnono.one.pl.app.R.id.transactions_list;
    public static int valueText = com.calnono.one.pl.app.R.string.value_text;
    // (end of the names added for the importers)
}
