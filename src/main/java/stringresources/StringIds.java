/*
 * Holds, as static int fields, the string resource ids that callers read under these snake_case
 * names, each field named exactly like the R.string entry it copies. The values are read from R
 * once, when the class is initialised; because the fields are not final, a caller that assigns one
 * changes the id that every later reader gets.
 */
package stringresources;

/**
 * Resource ids (strings) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class StringIds {
    public static int account_description = com.calnono.one.pl.app.R.string.account_description;
    public static int account_image_description = com.calnono.one.pl.app.R.string.account_image_description;
    public static int card_image_description = com.calnono.one.pl.app.R.string.card_image_description;
    public static int card_number_description = com.calnono.one.pl.app.R.string.card_number_description;
    /**
     * Credit, debit and prepaid cards each have a description id and a subtitle id; the fields are
     * in alphabetical order, so each pair sits together.
     */
    public static int credit_card_description = com.calnono.one.pl.app.R.string.credit_card_description;
    public static int credit_card_subtitle = com.calnono.one.pl.app.R.string.credit_card_subtitle;
    public static int debit_card_description = com.calnono.one.pl.app.R.string.debit_card_description;
    public static int debit_card_subtitle = com.calnono.one.pl.app.R.string.debit_card_subtitle;
    public static int loan_description = com.calnono.one.pl.app.R.string.loan_description;
    public static int prepaid_card_description = com.calnono.one.pl.app.R.string.prepaid_card_description;
    public static int prepaid_card_subtitle = com.calnono.one.pl.app.R.string.prepaid_card_subtitle;
    public static int product_description = com.calnono.one.pl.app.R.string.product_description;
    public static int toggle_description = com.calnono.one.pl.app.R.string.toggle_description;
    public static int toggle_state_off = com.calnono.one.pl.app.R.string.toggle_state_off;
    public static int toggle_state_on = com.calnono.one.pl.app.R.string.toggle_state_on;
}
