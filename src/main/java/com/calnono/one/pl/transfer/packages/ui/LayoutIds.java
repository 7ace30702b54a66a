/*
 * Holds layout resource ids as public static int fields, which the binding classes pass to
 * LayoutInflater. The upper group is fixed numeric literals, including the three named ids the
 * basket bindings inflate; the lower group copies entries from the app's R.layout when the class
 * initialises. Several lower fields share one R entry under two names, so changing either name's
 * target does not move the other. The fields are not final, so they are read at run time and are
 * not compile-time constants.
 */
package com.calnono.one.pl.transfer.packages.ui;

public final class LayoutIds {
  /**
   * A literal id; it is not tied to R, so it keeps this number whatever the app's resources hold.
   */
  public static int layout2131624508 = 2131624508;

  public static int layout2131624559 = 2131624559;

  public static int layout2131624560 = 2131624560;

  public static int layout2131624561 = 2131624561;

  public static int layout2131624562 = 2131624562;

  public static int layout2131624563 = 2131624563;

  public static int layout2131624577 = 2131624577;

  public static int layout2131624578 = 2131624578;

  public static int layout2131624579 = 2131624579;

  public static int layout2131624581 = 2131624581;

  public static int layout2131624597 = 2131624597;

  public static int layout2131624598 = 2131624598;

  public static int layout2131624617 = 2131624617;

  public static int layout2131624618 = 2131624618;

  public static int layout2131624648 = 2131624648;

  public static int layout2131624650 = 2131624650;

  public static int layout2131624651 = 2131624651;

  public static int layout2131624652 = 2131624652;

  public static int layout2131624653 = 2131624653;

  public static int layout2131624654 = 2131624654;

  public static int layout2131624666 = 2131624666;

  public static int layout2131625334 = 2131625334;

  public static int layout2131625349 = 2131625349;

  public static int layout2131625350 = 2131625350;

  public static int layout2131625351 = 2131625351;

  public static int layout2131625360 = 2131625360;

  /**
   * Read by FragmentBasketTransactionsDetailsBinding.inflate as the layout to inflate. Its value
   * differs from ViewIds.detailsLayout, which that binding's bind uses for a child lookup, so the
   * two fields must not be swapped.
   */
  public static int detailsLayout = 2131624213;

  public static int layout2131625452 = 2131625452;

  /**
   * Read by FragmentBasketTransactionsEditListBinding.inflate; the inflated root must be a
   * ConstraintLayout, because bind casts it to one.
   */
  public static int editListLayout = 2131624214;

  /**
   * Read by FragmentBasketTransactionsListBinding.inflate; that binding's bind casts the inflated
   * root to ConstraintLayout before any child lookup, so a different root type throws
   * ClassCastException.
   */
  public static int listLayout = 2131624215;

  public static int layout2131624216 = 2131624216;

  public static int layout2131624243 = 2131624243;

  public static int layout2131624244 = 2131624244;

  public static int layout2131624245 = 2131624245;

  public static int layout2131624246 = 2131624246;

  public static int layout2131624247 = 2131624247;

  public static int layout2131624254 = 2131624254;

  public static int layout2131624255 = 2131624255;

  public static int layout2131624256 = 2131624256;

  public static int layout2131624257 = 2131624257;

  public static int layout2131624258 = 2131624258;

  public static int layout2131624259 = 2131624259;

  public static int layout2131624285 = 2131624285;

  public static int layout2131624362 = 2131624362;

  public static int layout2131624363 = 2131624363;

  public static int layout2131624367 = 2131624367;

  public static int layout2131624380 = 2131624380;

  public static int layout2131624383 = 2131624383;

  public static int layout2131624466 = 2131624466;

  public static int layout2131624502 = 2131624502;

  public static int layout2131624503 = 2131624503;

  public static int layout2131624506 = 2131624506;

  public static int layout2131624507 = 2131624507;

  // Names the importers read that this holder lacked; each points at the app's R (holders helper).
  public static int BOTTOM_SHEET_TRANSACTION_ITEM_OPTION = com.calnono.one.pl.app.R.layout.bottom_sheet_transaction_item_option;
  /**
   * The field name and the R entry differ here, since this one reads
   * R.layout.fragment_bottom_sheet_torne_bex_item_option; the same holds for the three
   * bottomSheetTransactionsList fields below, which read fragment_bottom_sheet_ entries.
   */
  public static int bottomSheetTorneBexItemOption = com.calnono.one.pl.app.R.layout.fragment_bottom_sheet_torne_bex_item_option;
  public static int bottomSheetTransactionsListFilterTransactionState = com.calnono.one.pl.app.R.layout.fragment_bottom_sheet_transactions_list_filter_transaction_state;
  public static int bottomSheetTransactionsListFilterTransactionType = com.calnono.one.pl.app.R.layout.fragment_bottom_sheet_transactions_list_filter_transaction_type;
  public static int bottomSheetTransactionsListFilterType = com.calnono.one.pl.app.R.layout.fragment_bottom_sheet_transactions_list_filter_type;
  /**
   * Holds the same R entry as fragmentBrineDorTransactions below, so either name gives the same
   * id.
   */
  public static int brineDorTransactions = com.calnono.one.pl.app.R.layout.fragment_brine_dor_transactions;
  public static int confirmPackages = com.calnono.one.pl.app.R.layout.fragment_confirm_packages;
  /**
   * Reads R.layout.item_basket_edit_transaction, not item_edit_transaction; that one is read by
   * item_edit_transaction further down.
   */
  public static int editTransactionLayout = com.calnono.one.pl.app.R.layout.item_basket_edit_transaction;
  public static int errorDialogBody = com.calnono.one.pl.app.R.layout.error_dialog_body;
  public static int filterRadioButtonLayout = com.calnono.one.pl.app.R.layout.item_basket_filter_radio_button;
  public static int fragmentBottomSheetBasketTransactionItemOption = com.calnono.one.pl.app.R.layout.fragment_bottom_sheet_basket_transaction_item_option;
  public static int fragmentBrineDorTransactions = com.calnono.one.pl.app.R.layout.fragment_brine_dor_transactions;
  /**
   * Same R entry as newPackageLayout below.
   */
  public static int fragmentNewPackage = com.calnono.one.pl.app.R.layout.fragment_new_package;
  public static int fragmentSelraRioDetails = com.calnono.one.pl.app.R.layout.fragment_selra_rio_details;
  public static int fragment_basket_transactions_list_filters = com.calnono.one.pl.app.R.layout.fragment_basket_transactions_list_filters;
  /**
   * Same R entry as fragmentBottomSheetBasketTransactionItemOption above, under a snake-case name.
   */
  public static int fragment_bottom_sheet_basket_transaction_item_option = com.calnono.one.pl.app.R.layout.fragment_bottom_sheet_basket_transaction_item_option;
  public static int fragment_bottom_sheet_basket_transactions_list_filter_period_type = com.calnono.one.pl.app.R.layout.fragment_bottom_sheet_basket_transactions_list_filter_period_type;
  public static int fragment_bottom_sheet_basket_transactions_list_filter_transaction_state = com.calnono.one.pl.app.R.layout.fragment_bottom_sheet_basket_transactions_list_filter_transaction_state;
  public static int fragment_bottom_sheet_basket_transactions_list_filter_transaction_type = com.calnono.one.pl.app.R.layout.fragment_bottom_sheet_basket_transactions_list_filter_transaction_type;
  public static int fragment_bottom_sheet_basket_transactions_list_filter_type = com.calnono.one.pl.app.R.layout.fragment_bottom_sheet_basket_transactions_list_filter_type;
  public static int fragment_bottom_sheet_transaction_item_option = com.calnono.one.pl.app.R.layout.fragment_bottom_sheet_transaction_item_option;
  public static int fragment_bottom_sheet_transactions_list_filter_period_type = com.calnono.one.pl.app.R.layout.fragment_bottom_sheet_transactions_list_filter_period_type;
  /**
   * Same R entry as packagesTransactionsEditListLayout below.
   */
  public static int fragment_packages_transactions_edit_list = com.calnono.one.pl.app.R.layout.fragment_packages_transactions_edit_list;
  public static int fragment_transfer_packages_list = com.calnono.one.pl.app.R.layout.fragment_transfer_packages_list;
  public static int itemTorneBexDetail = com.calnono.one.pl.app.R.layout.item_torne_bex_detail;
  public static int itemTorneBexDetails = com.calnono.one.pl.app.R.layout.item_torne_bex_details;
  public static int itemTorneBexViewOption = com.calnono.one.pl.app.R.layout.item_torne_bex_view_option;
  public static int item_basket_transaction_details = com.calnono.one.pl.app.R.layout.item_basket_transaction_details;
  public static int item_basket_transaction_details_sign = com.calnono.one.pl.app.R.layout.item_basket_transaction_details_sign;
  public static int item_edit_list_package = com.calnono.one.pl.app.R.layout.item_edit_list_package;
  public static int item_edit_list_title = com.calnono.one.pl.app.R.layout.item_edit_list_title;
  public static int item_edit_transaction = com.calnono.one.pl.app.R.layout.item_edit_transaction;
  public static int item_filter_radio_button = com.calnono.one.pl.app.R.layout.item_filter_radio_button;
  public static int item_list_package = com.calnono.one.pl.app.R.layout.item_list_package;
  public static int item_list_title = com.calnono.one.pl.app.R.layout.item_list_title;
  /**
   * Reads R.layout.item_brine_dor_transaction, despite the move_basket wording in the field name.
   */
  public static int item_move_basket_transaction = com.calnono.one.pl.app.R.layout.item_brine_dor_transaction;
  public static int item_move_transaction = com.calnono.one.pl.app.R.layout.item_move_transaction;
  public static int item_transaction = com.calnono.one.pl.app.R.layout.item_transaction;
  public static int item_transaction_details = com.calnono.one.pl.app.R.layout.item_transaction_details;
  public static int item_transaction_details_sign = com.calnono.one.pl.app.R.layout.item_transaction_details_sign;
  public static int layoutPackageErrorDialogBody = com.calnono.one.pl.app.R.layout.layout_package_error_dialog_body;
  public static int moveSearchLayout = com.calnono.one.pl.app.R.layout.view_move_search_layout;
  public static int moveTransactions = com.calnono.one.pl.app.R.layout.fragment_move_transactions;
  public static int newPackageLayout = com.calnono.one.pl.app.R.layout.fragment_new_package;
  public static int ordersListFiltersLayout = com.calnono.one.pl.app.R.layout.fragment_orders_list_filters;
  public static int packagesTransactionsEditListLayout = com.calnono.one.pl.app.R.layout.fragment_packages_transactions_edit_list;
  public static int periodTypeLayout = com.calnono.one.pl.app.R.layout.period_type_layout;
  public static int summary = com.calnono.one.pl.app.R.layout.summary;
  public static int summaryPackagesLayout = com.calnono.one.pl.app.R.layout.fragment_summary_packages;
  public static int torneBexItemOption = com.calnono.one.pl.app.R.layout.torne_bex_item_option;
  /**
   * Reads R.layout.item_basket_transaction; the plain item_transaction entry is held by
   * item_transaction above.
   */
  public static int transactionLayout = com.calnono.one.pl.app.R.layout.item_basket_transaction;
  public static int transactionStateLayout = com.calnono.one.pl.app.R.layout.transaction_state_layout;
  public static int transactionTypeFilterLayout = com.calnono.one.pl.app.R.layout.transaction_type_filter_layout;
  public static int transactionTypeLayout = com.calnono.one.pl.app.R.layout.transaction_type_layout;
  public static int transactionsDetailsLayout = com.calnono.one.pl.app.R.layout.fragment_transactions_details;
  public static int transactionsListFilterTypeLayout = com.calnono.one.pl.app.R.layout.transactions_list_filter_type_layout;
  public static int transactionsListLayout = com.calnono.one.pl.app.R.layout.fragment_transactions_list;
  public static int typeFilterLayout = com.calnono.one.pl.app.R.layout.type_filter_layout;
  public static int viewDeleteIconButton = com.calnono.one.pl.app.R.layout.view_delete_icon_button;
  public static int viewEditIconButton = com.calnono.one.pl.app.R.layout.view_edit_icon_button;
  public static int viewEmptyOrdersList = com.calnono.one.pl.app.R.layout.view_empty_orders_list;
  public static int viewEmptyPackagesTransferList = com.calnono.one.pl.app.R.layout.view_empty_packages_transfer_list;
  public static int viewFilterIconButton = com.calnono.one.pl.app.R.layout.view_filter_icon_button;
  // (end of the names added for the importers)
}
