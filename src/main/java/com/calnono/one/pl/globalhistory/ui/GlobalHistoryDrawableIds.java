/*
 * Exposes drawable resource ids as static int fields. Most fields hold literal values written
 * here. The globalHistory category entries instead copy their values from the app module's
 * R.drawable when this class is initialized. The fields are not final, so any code can reassign
 * them, and every later reader sees the new value.
 */
package com.calnono.one.pl.globalhistory.ui;

// Drawable resource ids of the global history module.
public final class GlobalHistoryDrawableIds {
    /**
     * These literals are not tied to a resource name anywhere in this class, so nothing here
     * checks that they match the packaged resources.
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

    /**
     * Values within a group step by one, as filterIconBackground through filterIconDisabled do.
     * Gaps separate the groups, so no field should be computed from another by offset.
     */
    public static int transactionIconIncome = 2131231434;
    public static int transactionIconExpense = 2131231435;
    public static int transactionIconTransfer = 2131231436;
    public static int transactionIconPayment = 2131231437;
    public static int transactionIconCard = 2131231438;

    public static int searchIcon = 2131231499;
    public static int closeIcon = 2131231502;
    public static int shareIcon = 2131231503;
    /**
     * placeholderImage lies far from the values before it, which shows again that the ids here are
     * not contiguous.
     */
    public static int placeholderImage = 2131233136;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int globalHistoryAirplane = com.calnono.one.pl.app.R.drawable.global_history_airplane;
    /**
     * Like the line above, this value is read from R.drawable at class initialization rather than
     * typed in. It therefore follows whatever that class holds in the build.
     */
    public static int globalHistoryBag = com.calnono.one.pl.app.R.drawable.global_history_bag;
    public static int globalHistoryBusiness = com.calnono.one.pl.app.R.drawable.global_history_business;
    public static int globalHistoryCar = com.calnono.one.pl.app.R.drawable.global_history_car;
    public static int globalHistoryCash = com.calnono.one.pl.app.R.drawable.global_history_cash;
    public static int globalHistoryChildren = com.calnono.one.pl.app.R.drawable.global_history_children;
    public static int globalHistoryEdu = com.calnono.one.pl.app.R.drawable.global_history_edu;
    public static int globalHistoryFinances = com.calnono.one.pl.app.R.drawable.global_history_finances;
    public static int globalHistoryGift = com.calnono.one.pl.app.R.drawable.global_history_gift;
    public static int globalHistoryHealth = com.calnono.one.pl.app.R.drawable.global_history_health;
    public static int globalHistoryHome = com.calnono.one.pl.app.R.drawable.global_history_home;
    public static int globalHistoryIncome = com.calnono.one.pl.app.R.drawable.global_history_income;
    public static int globalHistoryInvestments = com.calnono.one.pl.app.R.drawable.global_history_investments;
    public static int globalHistoryLoans = com.calnono.one.pl.app.R.drawable.global_history_loans;
    public static int globalHistoryOtherExpenses = com.calnono.one.pl.app.R.drawable.global_history_other_expenses;
    public static int globalHistoryRental = com.calnono.one.pl.app.R.drawable.global_history_rental;
    public static int globalHistorySalary = com.calnono.one.pl.app.R.drawable.global_history_salary;
    public static int globalHistoryUnknown = com.calnono.one.pl.app.R.drawable.global_history_unknown;
    // (end of the names added for the importers)
}
