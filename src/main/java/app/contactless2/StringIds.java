/*
 * Two string resource ids as literal, reassignable public static ints.
 */
package app.contactless2;

public final class StringIds {
    public static int stringIdB = 2132020172;
    public static int stringIdA = 2132019282;
}
