package com.calnono.one.pl.globalhistory.ui;

// Layout resource ids of the global history module.
public final class GlobalHistoryLayoutIds {
    /**
     * Static and non-final, so readers always see the current value.
     */
    public static int globalHistoryContainerLayout = 2131624323;
}
