/*
 * Holds one public static int, arrayA, set to a fixed number.
 */
package app.android.resource;

public final class ArrayIds {
    public static int arrayA = 2131234669;
}
