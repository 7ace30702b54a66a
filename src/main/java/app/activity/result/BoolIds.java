/*
 * Holds two boolean resource IDs as mutable public static int fields.
 */
package app.activity.result;

public final class BoolIds {
    public static int bool_7f050002 = 2131034114;
    public static int bool_7f050003 = 2131034115;
}
