package com.calnono.one.pl.globalhistory.ui;

// Drawable resource ids of the global history module.
public final class GlobalHistoryDrawableIds {
    /**
     * These are static but not final, so Java does not inline them at use sites. Every reader sees
     * the current value.
     */
    public static int filterIconBackground = 2131230878;
    public static int filterIconSelected = 2131230879;
    public static int filterIconChecked = 2131230880;
    public static int filterIconDefault = 2131230881;
    public static int filterIconDisabled = 2131230882;

    public static int emptyStateIcon = 2131230900;
    public static int errorStateIcon = 2131231169;

    public static int calendarIcon = 2131231331;
    public static int calendarIconSelected = 2131231332;
    public static int arrowDownIcon = 2131231354;

    public static int transactionIconIncome = 2131231434;
    public static int transactionIconExpense = 2131231435;
    public static int transactionIconTransfer = 2131231436;
    public static int transactionIconPayment = 2131231437;
    public static int transactionIconCard = 2131231438;

    public static int searchIcon = 2131231499;
    public static int closeIcon = 2131231502;
    public static int shareIcon = 2131231503;
    public static int placeholderImage = 2131233136;

}
