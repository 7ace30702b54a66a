/*
 * Holds three public static int values that step by two; none are final.
 */
package res2;

public final class ResGroupD {
    public static int resA = 2131232722;
    public static int resB = 2131232724;
    public static int resC = 2131232726;
}
