/*
 * Holds three public static int values; none are final, so they can be reassigned.
 */
package res2;

public final class ResGroupA {
    public static int resA = 2130968838;
    public static int resB = 2130970386;
    public static int resC = 2130970824;
}
