package com.calnono.one.pl.transfer.packages.ui;

public final class ColorIds {
  /**
   * Not final, so readers get the current value at run time rather than an inlined constant.
   */
  public static int color2131099877 = 2131099877;
}
