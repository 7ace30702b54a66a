/*
 * Two icon resource identifiers held as non-final public static ints.
 */
package app.haptics;

public final class IconResourceIds {
    public static int iconTwelve = 0x7F0E0041;
    public static int iconThirteen = 0x7F0E0042;
}
