package com.calnono.one.publicmenu.ui;

/**
 * These fields are not final, so they are read at runtime rather than inlined.
 */
public final class PublicMenuResourceIds {
    public static int publicMenuResourceA = 2131233544;
    public static int publicMenuResourceB = 2131233778;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int branchLocatorBanner = com.calnono.one.pl.app.R.drawable.branch_locator_banner;
    // (end of the names added for the importers)
}
