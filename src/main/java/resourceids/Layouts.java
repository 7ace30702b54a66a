package resourceids;

/**
 * Layouts of the loan schedule screens and items that their bindings inflate.
 * Each points at the app's R; the fields are not final, like the other id holders.
 */
public final class Layouts {
    public static int containerLayout = com.calnono.one.pl.app.R.layout.fragment_loan_schedule_container;
    public static int infoItemLayout = com.calnono.one.pl.app.R.layout.item_loan_schedule_info;
    public static int detailsLayout = com.calnono.one.pl.app.R.layout.fragment_loan_schedule_details;
    public static int mainLayout = com.calnono.one.pl.app.R.layout.fragment_loan_schedule_main;
    public static int emptyItemLayout = com.calnono.one.pl.app.R.layout.item_loan_schedule_empty;
    public static int contentItemLayout = com.calnono.one.pl.app.R.layout.item_loan_schedule_content;
}
