/*
 * Holds nine fixed int literals in ascending order, followed by values read from the generated R
 * layout class when this class initializes, all as public mutable statics.
 */
package app.res2;

public final class IntegerIds {
    /**
     * integerA to integerI rise strictly, from 2131624451 to 2131625604; they are plain literals
     * that nothing in this class recomputes.
     */
    public static int integerA = 2131624451;

    public static int integerB = 2131624558;

    public static int integerC = 2131624576;

    public static int integerD = 2131624591;

    public static int integerE = 2131624894;

    public static int integerF = 2131625273;

    public static int integerG = 2131625436;

    public static int integerH = 2131625585;

    public static int integerI = 2131625604;


    // Names the code reads that this holder lacked; they point at the app's R.
    public static int fragmentSimpleTooltipContent = com.calnono.one.pl.app.R.layout.fragment_simple_tooltip_content;
    /**
     * These and the field above come from R.layout despite this holder's name, so they take
     * whatever value the generated R holds at build time.
     */
    public static int itemBankAccount = com.calnono.one.pl.app.R.layout.item_bank_account;
    public static int itemDateSelector = com.calnono.one.pl.app.R.layout.item_date_selector;
    public static int itemIinputCodeDash = com.calnono.one.pl.app.R.layout.item_iinput_code_dash;
    public static int topSnackbarWithTitleLayout = com.calnono.one.pl.app.R.layout.top_snackbar_with_title_layout;
    public static int viewArrowButton = com.calnono.one.pl.app.R.layout.view_arrow_button;
    public static int viewListError = com.calnono.one.pl.app.R.layout.view_list_error;
    public static int viewTickCheckContrainedCard = com.calnono.one.pl.app.R.layout.view_tick_check_contrained_card;
    public static int viewTransferFormBankAccount = com.calnono.one.pl.app.R.layout.view_transfer_form_bank_account;
}
