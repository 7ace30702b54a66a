/*
 * Holds seven public static int values, none of them final, running from 2132019021 to 2132019027
 * without gaps.
 */
package res2;

public final class ResGroupF {
    public static int resA = 2132019021;
    public static int resB = 2132019022;
    public static int resC = 2132019023;
    public static int resD = 2132019024;
    public static int resE = 2132019025;
    public static int resF = 2132019026;
    public static int resG = 2132019027;
}
