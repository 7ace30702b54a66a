/*
 * Holds two consecutive public static int values; neither is final, so both can be reassigned.
 */
package res2;

public final class ResGroupB {
    public static int resA = 2131099755;
    public static int resB = 2131099756;
}
