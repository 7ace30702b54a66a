package com.calnono.one.pl.transfer.packages.ui;

/**
 * Each field name repeats its value, and the fields are not final.
 */
public final class StringIds {
  public static int string2131755010 = 2131755010;

  public static int string2131755011 = 2131755011;
}
