package app.res;

/** Generated resource identifiers. */
public final class LayoutIds {
/**
 * All values share the prefix 0x7f06. layoutB and layoutC are consecutive, but layoutA is not.
 */
public static int layoutA = 0x7f0603c0;
public static int layoutB = 0x7f06062a;
public static int layoutC = 0x7f06062b;

}
