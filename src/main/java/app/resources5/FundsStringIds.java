package app.resources5;

/**
 * Resource ids (strings) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class FundsStringIds {
    public static int F_FUNDS_HOME_LIST_HIDDEN_FUND_TAG = com.calnono.one.pl.app.R.string.f_funds_home_list_hidden_fund_tag;
    public static int F_FUNDS_HOME_TEXT_LIST_ITEM_FUND_NUMBER = com.calnono.one.pl.app.R.string.f_funds_home_text_list_item_fund_number;
    public static int F_FUNDS_HOME_TEXT_WHOLE_RV_ITEM_ALIAS_ACCESIBILITY = com.calnono.one.pl.app.R.string.f_funds_home_text_whole_rv_item_alias_accesibility;
    public static int F_FUNDS_HOME_TEXT_WHOLE_RV_ITEM_FUND_NUMBER_ACCESIBILITY = com.calnono.one.pl.app.R.string.f_funds_home_text_whole_rv_item_fund_number_accesibility;
}
