/*
 * Holds one helper that returns its first string argument as it is.
 */
package eu.pelravex.vas.payment2;

public final class StringKeeper {
    public static final String keepFirst(String first, String guard) {
        return first;
    }
}
