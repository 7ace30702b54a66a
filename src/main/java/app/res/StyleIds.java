package app.res;

/** Generated resource identifiers. */
public final class StyleIds {
/**
 * This is the only entry with the prefix 0x7f0c, and no other class shares that prefix.
 */
public static int styleA = 0x7f0c0064;
}
