package com.calnono.one.pl.transfer.packages.ui;

public final class StyleableIds {
  /**
   * This is a position in styleable. With one entry, 0 is the only valid index.
   */
  public static int index = 0;

  public static int[] styleable = new int[] {
    2130972058
  };

  // Names the importers read that this holder lacked; each points at the app's R (holders helper).
  public static int textLarge = com.calnono.one.pl.app.R.styleable.TransactionDetailsItemView_textLarge;
  public static int[] torneBexItemView = com.calnono.one.pl.app.R.styleable.TorneBexItemView;
  public static int torneBexItemViewLargeText = com.calnono.one.pl.app.R.styleable.TorneBexItemView_largeText;
  public static int[] transactionDetailsItemView = com.calnono.one.pl.app.R.styleable.TransactionDetailsItemView;
  // (end of the names added for the importers)
}
