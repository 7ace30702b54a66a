package com.calnono.one.pl.transfer.packages.ui;

public final class StyleableIds {
  /**
   * This is a position in styleable. With one entry, 0 is the only valid index.
   */
  public static int index = 0;

  public static int[] styleable = new int[] {
    2130972058
  };
}
