package com.calnono.one.pl.transfer.packages.ui;

/**
 * Not final, so the value is read at run time, not inlined.
 */
public final class IntegerIds {
  public static int integer2132027193 = 2132027193;

  // Names the importers read that this holder lacked; each points at the app's R (holders helper).
  public static int defaultCurrency = com.calnono.one.pl.app.R.string.default_currency;
  public static int exchangeRateCurrency = com.calnono.one.pl.app.R.string.exchange_rate_currency;
  // (end of the names added for the importers)
}
