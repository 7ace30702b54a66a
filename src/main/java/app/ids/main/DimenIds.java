/*
 * Two integer identifiers held as public static, non-final fields.
 */
package app.ids.main;

public final class DimenIds {
    public static int dimenIdB = 0x7f07078b;

    public static int dimenIdA = 0x7f07078a;
}
