package app.res;

/** Generated resource identifiers. */
public final class MenuIds {
/**
 * All values share the prefix 0x7f07. Only menuC and menuD are consecutive.
 */
public static int menuA = 0x7f0701fe;
public static int menuB = 0x7f0704b6;
public static int menuC = 0x7f070718;
public static int menuD = 0x7f070719;

}
