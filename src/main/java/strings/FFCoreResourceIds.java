package strings;

/**
 * Resource ids (strings) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class FFCoreResourceIds {
    public static int ccv_button_confirm = com.calnono.one.pl.app.R.string.ccv_button_confirm;
    public static int ccv_button_startOper_earlyRepayment_howMuchPay = com.calnono.one.pl.app.R.string.ccv_button_start_oper_early_repayment_how_much_pay;
    public static int ccv_button_startOper_modifyPayment_paymentDay = com.calnono.one.pl.app.R.string.ccv_button_start_oper_modify_payment_payment_day;
    public static int ccv_button_startOper_turnOn = com.calnono.one.pl.app.R.string.ccv_button_start_oper_turn_on;
    public static int ccv_lbl_startOper_turnOff = com.calnono.one.pl.app.R.string.ccv_lbl_start_oper_turn_off;
}
