/*
 * Holds ten literal int identifiers named for dimension resources as public static, non-final
 * fields, read at run time and open to reassignment.
 */
package app.res;

/** Generated resource identifiers. */
public final class DimenIds {
public static int dimenA = 0x7f120004;
public static int dimenB = 0x7f120005;
public static int dimenC = 0x7f120007;
public static int dimenD = 0x7f120009;
public static int dimenE = 0x7f12000a;
public static int dimenF = 0x7f12000c;
public static int dimenG = 0x7f12000d;
public static int dimenH = 0x7f12000e;
public static int dimenI = 0x7f12000f;
public static int dimenJ = 0x7f120010;
}
