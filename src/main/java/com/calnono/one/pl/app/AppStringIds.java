package com.calnono.one.pl.app;

public final class AppStringIds {
    /**
     * Not final, so it can be reassigned at runtime, and readers get the last stored value.
     */
    public static int STRING_ID = R.string.copyright_title;
}
