package com.calnono.one.lanvodex.ui;

/**
 * These are read at runtime; they are not final compile-time constants.
 */
public final class LanvoDexValueIds {
    public static int lanvoDexResourceA = 2131166882;
    public static int lanvoDexResourceB = 2131166883;
    public static int lanvoDexResourceC = 2131166884;
    public static int lanvoDexResourceD = 2131166885;
    public static int lanvoDexResourceE = 2131166886;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int titleMarginStartWithIcon = com.calnono.one.pl.app.R.dimen.title_margin_start_with_icon;
    // (end of the names added for the importers)
}
