/*
 * Holds drawable resource ids as public static int fields that the package's UI code reads by
 * name. The first group carries fixed numeric literals, and the second group takes its values from
 * the app's R.drawable when this class initialises. No field is final, so none is a compile-time
 * constant: they can't label a switch case, and any assignment from elsewhere changes what every
 * later reader gets.
 */
package com.calnono.one.pl.transfer.packages.ui;

public final class DrawableIds {
  /**
   * A literal kept in its own field; because it is not read from R, it keeps exactly this number
   * whatever the app's resources hold.
   */
  public static int drawable2131232777 = 2131232777;

  public static int drawable2131232798 = 2131232798;

  public static int drawable2131233038 = 2131233038;

  public static int drawable2131233043 = 2131233043;

  public static int drawable2131233080 = 2131233080;

  public static int drawable2131233084 = 2131233084;

  public static int drawable2131233331 = 2131233331;

  public static int drawable2131233337 = 2131233337;

  public static int drawable2131233454 = 2131233454;

  public static int drawable2131233492 = 2131233492;

  public static int drawable2131233500 = 2131233500;

  public static int drawable2131233558 = 2131233558;

  public static int drawable2131233607 = 2131233607;

  public static int drawable2131233632 = 2131233632;

  public static int drawable2131233633 = 2131233633;

  public static int drawable2131233677 = 2131233677;

  // Names the importers read that this holder lacked; each points at the app's R (holders helper).
  public static int BASE_IC_LIST_SIMPLE = com.calnono.one.pl.app.R.drawable.base_ic_list_simple;
  /**
   * From here on each value is the R.drawable entry named on the right, so the field name and the
   * resource name can differ, as with detailsOptionIcon taking details_option_icon or iconOption1
   * taking icon_option1.
   */
  public static int BASE_IC_TRANSACTION_DETAILS = com.calnono.one.pl.app.R.drawable.base_ic_transaction_details;
  public static int BASE_IC_TRASH_BASKET = com.calnono.one.pl.app.R.drawable.base_ic_trash_basket;
  public static int cancel_icon = com.calnono.one.pl.app.R.drawable.cancel_icon;
  public static int detailsOptionIcon = com.calnono.one.pl.app.R.drawable.details_option_icon;
  public static int emptyStateDrawable = com.calnono.one.pl.app.R.drawable.empty_state_drawable;
  public static int ic_express_operation_errorx = com.calnono.one.pl.app.R.drawable.ic_express_operation_errorx;
  public static int ic_more_options = com.calnono.one.pl.app.R.drawable.ic_more_options;
  public static int ic_more_options_selected = com.calnono.one.pl.app.R.drawable.ic_more_options_selected;
  public static int ic_package_detail_config = com.calnono.one.pl.app.R.drawable.ic_package_detail_config;
  public static int ic_package_detail_status = com.calnono.one.pl.app.R.drawable.ic_package_detail_status;
  public static int iconOption1 = com.calnono.one.pl.app.R.drawable.icon_option1;
  public static int iconOption2 = com.calnono.one.pl.app.R.drawable.icon_option2;
  public static int iconOption3 = com.calnono.one.pl.app.R.drawable.icon_option3;
  public static int iconOption4 = com.calnono.one.pl.app.R.drawable.icon_option4;
  public static int iconOption5 = com.calnono.one.pl.app.R.drawable.icon_option5;
  public static int iconOption6 = com.calnono.one.pl.app.R.drawable.icon_option6;
  public static int iconOption7 = com.calnono.one.pl.app.R.drawable.icon_option7;
  public static int moveOptionIcon = com.calnono.one.pl.app.R.drawable.move_option_icon;
  public static int removeOptionIcon = com.calnono.one.pl.app.R.drawable.remove_option_icon;
  public static int searchDrawable = com.calnono.one.pl.app.R.drawable.search_drawable;
  // (end of the names added for the importers)
}
