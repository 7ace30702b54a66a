/*
 * Twelve public static int fields hold fixed numbers, and eight more read layout ids from the
 * app's R.layout class. None is final, so a reassignment is seen by every reader.
 */
package app.ui.resources;

public final class StringIds {
    public static int string1 = 2131623967;
    public static int string2 = 2131623978;
    /**
     * string3 through string7 hold five consecutive values, 2131624356 to 2131624360.
     */
    public static int string3 = 2131624356;
    public static int string4 = 2131624357;
    public static int string5 = 2131624358;
    public static int string6 = 2131624359;
    public static int string7 = 2131624360;
    public static int string8 = 2131624396;
    public static int string9 = 2131624614;
    public static int string10 = 2131624615;
    public static int string11 = 2131624844;
    public static int string12 = 2131624845;
    // The valsarex bindings' layoutss, pointing at the app's R.
    public static int fragment_payment_container = com.calnono.one.pl.app.R.layout.fragment_payment_container;
    public static int fragment_valsarex_payment = com.calnono.one.pl.app.R.layout.fragment_valsarex_payment;
    public static int fragment_valsarex_payment_container = com.calnono.one.pl.app.R.layout.fragment_valsarex_payment_container;
    public static int fragment_valsarex_payment_select_account = com.calnono.one.pl.app.R.layout.fragment_valsarex_payment_select_account;
    public static int item_valsarex_agreement = com.calnono.one.pl.app.R.layout.item_valsarex_agreement;
    public static int item_valsarex_payment_select_account = com.calnono.one.pl.app.R.layout.item_valsarex_payment_select_account;
    /**
     * Like the fields above, these two read R.layout. Each shares its name with the entry it
     * reads, so removing that resource stops this class from compiling.
     */
    public static int registration_activity = com.calnono.one.pl.app.R.layout.registration_activity;
    public static int registration_container_fragment = com.calnono.one.pl.app.R.layout.registration_container_fragment;
}
