package com.calnono.one.lanvodex.ui;

/**
 * These fields are not final, so they are never inlined as constants.
 */
public final class LanvoDexDrawableIds {
    public static int lanvoDexDrawableA = 2131231173;
    public static int lanvoDexDrawableB = 2131234455;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int chevronIcon = com.calnono.one.pl.app.R.drawable.chevron_icon;
    public static int closeIcon = com.calnono.one.pl.app.R.drawable.close_icon;
    // (end of the names added for the importers)
}
