package com.calnono.one.pl.globalhistory.ui;

// View resource ids of the global history module.
public final class GlobalHistoryViewIds {
    /**
     * Static, non-final ints, read afresh by every use.
     */
    public static int historyListView = 2131428862;
    public static int historyToolbar = 2131429953;
    public static int historyLoadingView = 2131430717;
}
