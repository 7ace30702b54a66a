/*
 * Holds two fixed int literals as public mutable statics.
 */
package app.res2;

public final class StringIds {
    public static int stringA = 2132083109;

    public static int stringB = 2132083354;

}
