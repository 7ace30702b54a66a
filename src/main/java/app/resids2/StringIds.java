/*
 * Holds five string ids as fixed literal values in mutable public static ints.
 */
package app.resids2;

public final class StringIds {
  public static int string1 = 0x7f0e0028;

  public static int string2 = 0x7f0e01ac;

  public static int string3 = 0x7f0e01ad;

  public static int string4 = 0x7f0e01ae;

  public static int string5 = 0x7f0e0328;
}
