/*
 * Public static int fields for view ids: thirty-nine hold fixed numbers and thirty-nine read their
 * value from the app's R.id class. None is final, so a reassignment anywhere changes the value
 * every later reader sees. The numbered fields are not in value order. Each R.id field carries the
 * exact name of the entry it reads, and those fields are listed alphabetically.
 */
package app.ui.resources;

public final class ViewIds {
    /**
     * view1 through view13 rise in value from 2131430568 to 2131432554, and view14 starts a second
     * rising run at 2131427497.
     */
    public static int view1 = 2131430568;
    public static int view2 = 2131430569;
    public static int view3 = 2131430571;
    public static int view4 = 2131430572;
    public static int view5 = 2131430605;
    public static int view6 = 2131430609;
    public static int view7 = 2131430908;
    public static int view8 = 2131430909;
    public static int view9 = 2131431779;
    public static int view10 = 2131431783;
    public static int view11 = 2131432212;
    public static int view12 = 2131432527;
    public static int view13 = 2131432554;
    /**
     * view14 through view39 rise from 2131427497 to 2131430567, which is one below view1. Sorted
     * by value, this run therefore comes first and view1 continues it.
     */
    public static int view14 = 2131427497;
    public static int view15 = 2131427498;
    public static int view16 = 2131427530;
    public static int view17 = 2131427531;
    public static int view18 = 2131427694;
    public static int view19 = 2131427952;
    public static int view20 = 2131427977;
    public static int view21 = 2131428630;
    public static int view22 = 2131428823;
    public static int view23 = 2131428862;
    public static int view24 = 2131429777;
    public static int view25 = 2131430298;
    /**
     * view26 through view29 hold four consecutive values, 2131430427 to 2131430430.
     */
    public static int view26 = 2131430427;
    public static int view27 = 2131430428;
    public static int view28 = 2131430429;
    public static int view29 = 2131430430;
    public static int view30 = 2131430432;
    public static int view31 = 2131430433;
    public static int view32 = 2131430437;
    public static int view33 = 2131430438;
    public static int view34 = 2131430493;
    public static int view35 = 2131430557;
    public static int view36 = 2131430559;
    /**
     * view37, view38 and view39 are consecutive, 2131430565 to 2131430567, and view1 follows
     * directly at 2131430568.
     */
    public static int view37 = 2131430565;
    public static int view38 = 2131430566;
    public static int view39 = 2131430567;
    // The valsarex bindings' view idss, pointing at the app's R.
    public static int account_list = com.calnono.one.pl.app.R.id.account_list;
    public static int activity_container = com.calnono.one.pl.app.R.id.activity_container;
    public static int agreement_checkbox = com.calnono.one.pl.app.R.id.agreement_checkbox;
    public static int amount_input = com.calnono.one.pl.app.R.id.amount_input;
    public static int amount_text = com.calnono.one.pl.app.R.id.amount_text;
    public static int balance_text = com.calnono.one.pl.app.R.id.balance_text;
    public static int barrier = com.calnono.one.pl.app.R.id.barrier;
    /**
     * button and button_row read two separate R.id entries; the shorter name sorts first, which
     * keeps the list alphabetical.
     */
    public static int button = com.calnono.one.pl.app.R.id.button;
    public static int button_row = com.calnono.one.pl.app.R.id.button_row;
    public static int caption_text = com.calnono.one.pl.app.R.id.caption_text;
    public static int card_view = com.calnono.one.pl.app.R.id.card_view;
    public static int content_layout = com.calnono.one.pl.app.R.id.content_layout;
    public static int description_input = com.calnono.one.pl.app.R.id.description_input;
    public static int error_text = com.calnono.one.pl.app.R.id.error_text;
    public static int fee_text = com.calnono.one.pl.app.R.id.fee_text;
    public static int footer_text = com.calnono.one.pl.app.R.id.footer_text;
    public static int fragment_container = com.calnono.one.pl.app.R.id.fragment_container;
    public static int generic_input = com.calnono.one.pl.app.R.id.generic_input;
    public static int hint_text = com.calnono.one.pl.app.R.id.hint_text;
    public static int iban_input = com.calnono.one.pl.app.R.id.iban_input;
    public static int icon_image = com.calnono.one.pl.app.R.id.icon_image;
    public static int image = com.calnono.one.pl.app.R.id.image;
    public static int info_text = com.calnono.one.pl.app.R.id.info_text;
    public static int item_layout = com.calnono.one.pl.app.R.id.item_layout;
    public static int label_text = com.calnono.one.pl.app.R.id.label_text;
    public static int note_text = com.calnono.one.pl.app.R.id.note_text;
    public static int payment_container = com.calnono.one.pl.app.R.id.payment_container;
    public static int payment_top_bar = com.calnono.one.pl.app.R.id.payment_top_bar;
    public static int plain_text = com.calnono.one.pl.app.R.id.plain_text;
    public static int primary_text = com.calnono.one.pl.app.R.id.primary_text;
    public static int reference_input = com.calnono.one.pl.app.R.id.reference_input;
    public static int secondary_text = com.calnono.one.pl.app.R.id.secondary_text;
    public static int select_account_list = com.calnono.one.pl.app.R.id.select_account_list;
    public static int select_account_top_bar = com.calnono.one.pl.app.R.id.select_account_top_bar;
    public static int subtitle_text = com.calnono.one.pl.app.R.id.subtitle_text;
    public static int summary_text = com.calnono.one.pl.app.R.id.summary_text;
    public static int tertiary_text = com.calnono.one.pl.app.R.id.tertiary_text;
    public static int title_text = com.calnono.one.pl.app.R.id.title_text;
    public static int total_text = com.calnono.one.pl.app.R.id.total_text;
}
