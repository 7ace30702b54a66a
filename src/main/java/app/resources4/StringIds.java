/*
 * Holds one string resource id in a static field for other code to reference.
 */
package app.resources4;

public final class StringIds {

    public static int stringId = 0x7f15067a;
}
