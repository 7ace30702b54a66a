/*
 * Holds an app identifier and the "1" and "0" flag strings.
 */
package remote.ops;

public final class PaymentConstants {

    public static String appId= "paymentapp";

    public static String enabledFlag = "1";
    public static String disabledFlag = "0";

}
