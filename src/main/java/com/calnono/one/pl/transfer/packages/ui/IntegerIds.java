package com.calnono.one.pl.transfer.packages.ui;

/**
 * Not final, so the value is read at run time, not inlined.
 */
public final class IntegerIds {
  public static int integer2132027193 = 2132027193;
}
