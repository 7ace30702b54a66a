/*
 * Holds string resource ids as public static int fields. The two upper fields are fixed literals,
 * and the lower ones copy entries from the app's R.string when the class initialises, each under
 * the same name as its R entry. The fields are not final, so callers read them at run time.
 */
package com.calnono.one.pl.transfer.packages.ui;

public final class StringIds {
  /**
   * A literal id that is not tied to R, so it keeps this number whatever the app's resources hold.
   */
  public static int string2131755010 = 2131755010;

  public static int string2131755011 = 2131755011;

  // Names the importers read that this holder lacked; each points at the app's R (holders helper).
  public static int accept = com.calnono.one.pl.app.R.string.accept;
  public static int dialog_negative_action = com.calnono.one.pl.app.R.string.dialog_negative_action;
  public static int packages_delete_one_or_more_transaction_dialog_desc = com.calnono.one.pl.app.R.string.packages_delete_one_or_more_transaction_dialog_desc;
  public static int packages_delete_one_or_more_transaction_error_confirm_tooltip_desc = com.calnono.one.pl.app.R.string.packages_delete_one_or_more_transaction_error_confirm_tooltip_desc;
  public static int packages_delete_one_transaction_confirm_desc = com.calnono.one.pl.app.R.string.packages_delete_one_transaction_confirm_desc;
  public static int packages_delete_one_transaction_dialog_desc = com.calnono.one.pl.app.R.string.packages_delete_one_transaction_dialog_desc;
  public static int packages_list_title = com.calnono.one.pl.app.R.string.packages_list_title;
  public static int packages_transactions_edit_title = com.calnono.one.pl.app.R.string.packages_transactions_edit_title;
  public static int tooltip_title = com.calnono.one.pl.app.R.string.tooltip_title;
  public static int transaction_toast_cd = com.calnono.one.pl.app.R.string.transaction_toast_cd;
  // (end of the names added for the importers)
}
