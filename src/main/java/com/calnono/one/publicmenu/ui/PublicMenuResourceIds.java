package com.calnono.one.publicmenu.ui;

/**
 * These fields are not final, so they are read at runtime rather than inlined.
 */
public final class PublicMenuResourceIds {
    public static int publicMenuResourceA = 2131233544;
    public static int publicMenuResourceB = 2131233778;
}
