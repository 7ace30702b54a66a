package com.calnono.one.pl.transfer.packages.ui;

public final class ColorIds {
  /**
   * Not final, so readers get the current value at run time rather than an inlined constant.
   */
  public static int color2131099877 = 2131099877;

  // Names the importers read that this holder lacked; each points at the app's R (holders helper).
  public static int ERROR = com.calnono.one.pl.app.R.color.error;
  public static int ERROR_ICON = com.calnono.one.pl.app.R.color.error_icon;
  public static int iconTint = com.calnono.one.pl.app.R.color.icon_tint;
  public static int ink_80_60 = com.calnono.one.pl.app.R.color.ink_80_60;
  // (end of the names added for the importers)
}
