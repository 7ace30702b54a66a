/*
 * One integer identifier held as a public static, non-final field.
 */
package app.ids.main;

public final class StringIds {
    public static int stringIdA = 0x7f150295;
}
