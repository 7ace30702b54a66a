/*
 * Holds one public static flag, which is false until some code assigns it.
 */
package app.text11;

public final class DirectionFlags {

    public static boolean enabled = false;
}
