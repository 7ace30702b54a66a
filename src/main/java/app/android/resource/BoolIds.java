/*
 * Holds two public static ints, boolA and boolB, with fixed values.
 */
package app.android.resource;

public final class BoolIds {
    public static int boolA = 2131034114;

    public static int boolB = 2131034115;
}
