/*
 * Holds two consecutive public static int values; neither is final, so both can be reassigned.
 */
package res2;

public final class ResGroupC {
    public static int resA = 2131165533;
    public static int resB = 2131165534;
}
