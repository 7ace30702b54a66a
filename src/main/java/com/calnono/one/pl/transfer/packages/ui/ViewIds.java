/*
 * Holds view ids as public static int fields, which the binding classes use to find child views in
 * an inflated layout. The upper group is fixed numeric literals; a handful of them are named, and
 * the three basket bindings read exactly those named fields. The lower group copies entries from
 * the app's R.id when the class initialises, and several of those share one R entry under two
 * spellings. No field is final, so the bindings read each value at run time, and any assignment
 * from elsewhere would change what every later bind call looks up.
 */
package com.calnono.one.pl.transfer.packages.ui;

public final class ViewIds {
  /**
   * The unnamed literals keep their numbers as written; none of them is read by the bindings in
   * this package, which use only the named fields in this group.
   */
  public static int view2131429073 = 2131429073;

  public static int view2131431700 = 2131431700;

  public static int view2131433712 = 2131433712;

  public static int view2131429075 = 2131429075;

  public static int view2131431701 = 2131431701;

  public static int view2131433713 = 2131433713;

  public static int view2131429142 = 2131429142;

  public static int view2131431702 = 2131431702;

  public static int view2131433714 = 2131433714;

  /**
   * FragmentBasketTransactionsListBinding.bind looks this up as the title TextView; if no child
   * carries it, bind stops here and throws with this id's resource name.
   */
  public static int listTitle = 2131429351;

  public static int view2131431703 = 2131431703;

  public static int view2131433715 = 2131433715;

  /**
   * The list binding finds the included edit-icon view under this id and wraps it with
   * ViewEditIconButtonBinding.bind, so the view found here must be the root of that included
   * layout.
   */
  public static int editIconInclude = 2131429441;

  public static int view2131431704 = 2131431704;

  public static int view2131433716 = 2131433716;

  public static int view2131429442 = 2131429442;

  public static int view2131431706 = 2131431706;

  public static int view2131433718 = 2131433718;

  /**
   * Read by two bindings with different results: FragmentBasketTransactionsEditListBinding wraps
   * the view found under it as ViewEmptyPackagesTransferListBinding, while
   * FragmentBasketTransactionsListBinding wraps it as ViewEmptyOrdersListBinding. Each layout must
   * therefore include, under this id, the view that matches its own binding, and a change to this
   * value affects both bindings at once.
   */
  public static int emptyStateInclude = 2131429465;

  public static int view2131431707 = 2131431707;

  public static int view2131433719 = 2131433719;

  public static int view2131429497 = 2131429497;

  public static int view2131431708 = 2131431708;

  public static int view2131433720 = 2131433720;

  /**
   * The list binding's filter-icon include is looked up under this id and passed to
   * ViewFilterIconButtonBinding.bind.
   */
  public static int filterIconInclude = 2131429672;

  public static int view2131431709 = 2131431709;

  public static int view2131433721 = 2131433721;

  public static int view2131429673 = 2131429673;

  public static int view2131432213 = 2131432213;

  public static int view2131433722 = 2131433722;

  public static int view2131429674 = 2131429674;

  public static int view2131432214 = 2131432214;

  public static int view2131433723 = 2131433723;

  public static int view2131429675 = 2131429675;

  public static int view2131432215 = 2131432215;

  public static int view2131433724 = 2131433724;

  public static int view2131429676 = 2131429676;

  public static int view2131432216 = 2131432216;

  public static int view2131433725 = 2131433725;

  public static int view2131429677 = 2131429677;

  public static int view2131432243 = 2131432243;

  public static int view2131433726 = 2131433726;

  public static int view2131429685 = 2131429685;

  public static int view2131432450 = 2131432450;

  public static int view2131433727 = 2131433727;

  public static int view2131429686 = 2131429686;

  public static int view2131432452 = 2131432452;

  public static int view2131433728 = 2131433728;

  public static int view2131429687 = 2131429687;

  public static int view2131432454 = 2131432454;

  /**
   * FragmentBasketTransactionsDetailsBinding expects a ViewPager2 under this id. findChildViewById
   * returns it through a generic cast, so a view of another type fails with a ClassCastException
   * at the assignment, not with the missing-view message.
   */
  public static int detailsPager = 2131433765;

  public static int view2131429688 = 2131429688;

  public static int view2131432455 = 2131432455;

  /**
   * Shared by the edit-list and list bindings, which both expect a RecyclerView under this id and
   * check it last, so it is reported only after every earlier view was found.
   */
  public static int recyclerList = 2131433774;

  public static int view2131429689 = 2131429689;

  public static int view2131432467 = 2131432467;

  /**
   * The details binding's last lookup, which expects a HorizontalOptionsButtonList; it runs only
   * if the layout and pager lookups before it succeeded.
   */
  public static int detailsOptionsList = 2131433775;

  public static int view2131429690 = 2131429690;

  public static int view2131432528 = 2131432528;

  public static int view2131433846 = 2131433846;

  public static int view2131429691 = 2131429691;

  public static int view2131432529 = 2131432529;

  public static int view2131433847 = 2131433847;

  public static int view2131429692 = 2131429692;

  public static int view2131432582 = 2131432582;

  public static int view2131433848 = 2131433848;

  public static int view2131429693 = 2131429693;

  public static int view2131432756 = 2131432756;

  public static int view2131433849 = 2131433849;

  public static int view2131429694 = 2131429694;

  public static int view2131432763 = 2131432763;

  public static int view2131433850 = 2131433850;

  public static int view2131429695 = 2131429695;

  public static int view2131432772 = 2131432772;

  public static int view2131433851 = 2131433851;

  public static int view2131429696 = 2131429696;

  public static int view2131432960 = 2131432960;

  public static int view2131433852 = 2131433852;

  public static int view2131427759 = 2131427759;

  public static int view2131429697 = 2131429697;

  public static int view2131433036 = 2131433036;

  public static int view2131433853 = 2131433853;

  public static int view2131427877 = 2131427877;

  public static int view2131429698 = 2131429698;

  public static int view2131433050 = 2131433050;

  public static int view2131433854 = 2131433854;

  /**
   * The edit-list binding's first lookup, for an ImageView. It runs before the root is cast to
   * ConstraintLayout, so a missing image is reported even when the root has another type.
   */
  public static int editImage = 2131427886;

  public static int view2131429699 = 2131429699;

  /**
   * Both the edit-list and list bindings expect a SwipeRefreshLayout under this id.
   */
  public static int refreshLayout = 2131433198;

  public static int view2131433855 = 2131433855;

  public static int view2131427988 = 2131427988;

  public static int view2131429954 = 2131429954;

  public static int view2131433207 = 2131433207;

  public static int view2131433856 = 2131433856;

  public static int view2131428206 = 2131428206;

  public static int view2131430015 = 2131430015;

  public static int view2131433317 = 2131433317;

  public static int view2131433857 = 2131433857;

  public static int view2131428212 = 2131428212;

  public static int view2131430020 = 2131430020;

  public static int view2131433437 = 2131433437;

  public static int view2131433858 = 2131433858;

  public static int view2131428217 = 2131428217;

  public static int view2131430022 = 2131430022;

  /**
   * Looked up by the edit-list binding only, as a plain View named footerView.
   */
  public static int editFooterView = 2131433531;

  public static int view2131433859 = 2131433859;

  public static int view2131428295 = 2131428295;

  public static int view2131430024 = 2131430024;

  public static int view2131433533 = 2131433533;

  public static int view2131433860 = 2131433860;

  public static int view2131428296 = 2131428296;

  public static int view2131430101 = 2131430101;

  public static int view2131433535 = 2131433535;

  public static int view2131433861 = 2131433861;

  public static int view2131428572 = 2131428572;

  public static int view2131430299 = 2131430299;

  /**
   * The edit-list binding's title TextView; the list binding finds its title under listTitle
   * instead, so the two layouts may use different ids for the same role.
   */
  public static int editTitle = 2131433538;

  public static int view2131433862 = 2131433862;

  public static int view2131428629 = 2131428629;

  public static int view2131430315 = 2131430315;

  /**
   * The details binding's first child lookup, expecting a ConstraintLayout below the scroll root.
   * It is a separate field from LayoutIds.detailsLayout, which names the layout file that same
   * binding inflates, and the two hold different values.
   */
  public static int detailsLayout = 2131433691;

  public static int view2131433863 = 2131433863;

  public static int view2131428769 = 2131428769;

  public static int view2131430612 = 2131430612;

  public static int view2131433697 = 2131433697;

  public static int view2131433864 = 2131433864;

  public static int view2131428852 = 2131428852;

  public static int view2131430631 = 2131430631;

  public static int view2131433698 = 2131433698;

  public static int view2131433865 = 2131433865;

  public static int view2131428869 = 2131428869;

  /**
   * Both the edit-list and list bindings store the view found here as bottomView, typed only as
   * View, so any view class is accepted under this id.
   */
  public static int bottomContentView = 2131430635;

  public static int view2131433699 = 2131433699;

  public static int view2131433866 = 2131433866;

  public static int view2131428898 = 2131428898;

  /**
   * Stored as spacerView by the edit-list and list bindings, and checked right after
   * bottomContentView in both.
   */
  public static int bottomSpacerView = 2131430636;

  public static int view2131433700 = 2131433700;

  public static int view2131433969 = 2131433969;

  public static int view2131428907 = 2131428907;

  public static int view2131430999 = 2131430999;

  public static int view2131433701 = 2131433701;

  public static int view2131433973 = 2131433973;

  public static int view2131428969 = 2131428969;

  public static int view2131431000 = 2131431000;

  public static int view2131433702 = 2131433702;

  public static int view2131428979 = 2131428979;

  public static int view2131431043 = 2131431043;

  public static int view2131433703 = 2131433703;

  public static int view2131428980 = 2131428980;

  public static int view2131431070 = 2131431070;

  public static int view2131433704 = 2131433704;

  public static int view2131428981 = 2131428981;

  public static int view2131431626 = 2131431626;

  public static int view2131433705 = 2131433705;

  public static int view2131428982 = 2131428982;

  public static int view2131431693 = 2131431693;

  public static int view2131433706 = 2131433706;

  public static int view2131428983 = 2131428983;

  public static int view2131431694 = 2131431694;

  public static int view2131433707 = 2131433707;

  public static int view2131428984 = 2131428984;

  public static int view2131431695 = 2131431695;

  public static int view2131433708 = 2131433708;

  public static int view2131428985 = 2131428985;

  public static int view2131431696 = 2131431696;

  public static int view2131433709 = 2131433709;

  public static int view2131428986 = 2131428986;

  public static int view2131431698 = 2131431698;

  public static int view2131433710 = 2131433710;

  /**
   * The edit-list binding finds the included delete-icon view under this id and hands it to
   * ViewDeleteIconButtonBinding.bind; this is the second lookup in that bind, after editImage.
   */
  public static int deleteIconInclude = 2131429071;

  public static int view2131431699 = 2131431699;

  public static int view2131433711 = 2131433711;

  // Names the importers read that this holder lacked; each points at the app's R (holders helper).
  public static int action_delete = com.calnono.one.pl.app.R.id.action_delete;
  /**
   * From here on each value is the R.id entry named on the right. The bindings in this package do
   * not read these fields, since their lookups use the literal group above.
   */
  public static int action_deselect_all = com.calnono.one.pl.app.R.id.action_deselect_all;
  public static int action_select_all = com.calnono.one.pl.app.R.id.action_select_all;
  public static int amount_text = com.calnono.one.pl.app.R.id.amount_text;
  /**
   * The field name and the R entry differ in spelling here, as applyButton reads
   * R.id.apply_button; many fields below follow the same camel-case to snake-case pattern.
   */
  public static int applyButton = com.calnono.one.pl.app.R.id.apply_button;
  public static int backgroundView = com.calnono.one.pl.app.R.id.background_view;
  public static int bottomDivider = com.calnono.one.pl.app.R.id.bottom_divider;
  public static int button = com.calnono.one.pl.app.R.id.button;
  public static int closeIcon = com.calnono.one.pl.app.R.id.close_icon;
  public static int confirmButton = com.calnono.one.pl.app.R.id.confirm_button;
  public static int confirmDivider2 = com.calnono.one.pl.app.R.id.confirm_divider2;
  public static int confirmSpacer2 = com.calnono.one.pl.app.R.id.confirm_spacer2;
  public static int contentLayout = com.calnono.one.pl.app.R.id.content_layout;
  public static int deleteIcon = com.calnono.one.pl.app.R.id.delete_icon;
  public static int deleteLabel = com.calnono.one.pl.app.R.id.delete_label;
  public static int detailsFirstText = com.calnono.one.pl.app.R.id.details_first_text;
  public static int detailsSecondText = com.calnono.one.pl.app.R.id.details_second_text;
  public static int detailsThirdText = com.calnono.one.pl.app.R.id.details_third_text;
  public static int details_container_1 = com.calnono.one.pl.app.R.id.details_container_1;
  public static int details_container_2 = com.calnono.one.pl.app.R.id.details_container_2;
  public static int details_image_1 = com.calnono.one.pl.app.R.id.details_image_1;
  public static int details_image_2 = com.calnono.one.pl.app.R.id.details_image_2;
  public static int details_image_3 = com.calnono.one.pl.app.R.id.details_image_3;
  public static int details_image_4 = com.calnono.one.pl.app.R.id.details_image_4;
  public static int details_item_1 = com.calnono.one.pl.app.R.id.details_item_1;
  public static int details_item_10 = com.calnono.one.pl.app.R.id.details_item_10;
  public static int details_item_11 = com.calnono.one.pl.app.R.id.details_item_11;
  public static int details_item_12 = com.calnono.one.pl.app.R.id.details_item_12;
  public static int details_item_13 = com.calnono.one.pl.app.R.id.details_item_13;
  public static int details_item_14 = com.calnono.one.pl.app.R.id.details_item_14;
  public static int details_item_15 = com.calnono.one.pl.app.R.id.details_item_15;
  public static int details_item_16 = com.calnono.one.pl.app.R.id.details_item_16;
  public static int details_item_17 = com.calnono.one.pl.app.R.id.details_item_17;
  public static int details_item_18 = com.calnono.one.pl.app.R.id.details_item_18;
  public static int details_item_2 = com.calnono.one.pl.app.R.id.details_item_2;
  public static int details_item_3 = com.calnono.one.pl.app.R.id.details_item_3;
  public static int details_item_4 = com.calnono.one.pl.app.R.id.details_item_4;
  public static int details_item_5 = com.calnono.one.pl.app.R.id.details_item_5;
  public static int details_item_6 = com.calnono.one.pl.app.R.id.details_item_6;
  public static int details_item_7 = com.calnono.one.pl.app.R.id.details_item_7;
  public static int details_item_8 = com.calnono.one.pl.app.R.id.details_item_8;
  public static int details_item_9 = com.calnono.one.pl.app.R.id.details_item_9;
  public static int details_list = com.calnono.one.pl.app.R.id.details_list;
  public static int details_space = com.calnono.one.pl.app.R.id.details_space;
  public static int details_text_1 = com.calnono.one.pl.app.R.id.details_text_1;
  public static int details_text_2 = com.calnono.one.pl.app.R.id.details_text_2;
  public static int details_text_3 = com.calnono.one.pl.app.R.id.details_text_3;
  public static int divider = com.calnono.one.pl.app.R.id.divider;
  public static int divider1 = com.calnono.one.pl.app.R.id.divider1;
  public static int divider2 = com.calnono.one.pl.app.R.id.divider2;
  public static int divider3 = com.calnono.one.pl.app.R.id.divider3;
  public static int divider4 = com.calnono.one.pl.app.R.id.divider4;
  public static int divider5 = com.calnono.one.pl.app.R.id.divider5;
  public static int divider6 = com.calnono.one.pl.app.R.id.divider6;
  /**
   * dividerView and divider_view on the next line both read R.id.divider_view, so they always hold
   * the same id.
   */
  public static int dividerView = com.calnono.one.pl.app.R.id.divider_view;
  public static int divider_view = com.calnono.one.pl.app.R.id.divider_view;
  public static int edit_check_box = com.calnono.one.pl.app.R.id.edit_check_box;
  public static int edit_guideline = com.calnono.one.pl.app.R.id.edit_guideline;
  public static int edit_label_1 = com.calnono.one.pl.app.R.id.edit_label_1;
  public static int edit_label_2 = com.calnono.one.pl.app.R.id.edit_label_2;
  public static int edit_label_3 = com.calnono.one.pl.app.R.id.edit_label_3;
  public static int edit_label_4 = com.calnono.one.pl.app.R.id.edit_label_4;
  public static int edit_label_5 = com.calnono.one.pl.app.R.id.edit_label_5;
  public static int edit_label_6 = com.calnono.one.pl.app.R.id.edit_label_6;
  public static int edit_label_7 = com.calnono.one.pl.app.R.id.edit_label_7;
  public static int edit_label_8 = com.calnono.one.pl.app.R.id.edit_label_8;
  public static int edit_label_9 = com.calnono.one.pl.app.R.id.edit_label_9;
  public static int edit_view_1 = com.calnono.one.pl.app.R.id.edit_view_1;
  public static int edit_view_2 = com.calnono.one.pl.app.R.id.edit_view_2;
  public static int eighthItem = com.calnono.one.pl.app.R.id.eighth_item;
  public static int emptyIcon = com.calnono.one.pl.app.R.id.empty_icon;
  public static int endGuideline = com.calnono.one.pl.app.R.id.end_guideline;
  public static int errorIcon = com.calnono.one.pl.app.R.id.error_icon;
  public static int extraView = com.calnono.one.pl.app.R.id.extra_view;
  public static int fifthInput = com.calnono.one.pl.app.R.id.fifth_input;
  public static int fifthItem = com.calnono.one.pl.app.R.id.fifth_item;
  public static int fifthLabel = com.calnono.one.pl.app.R.id.fifth_label;
  public static int fifth_text = com.calnono.one.pl.app.R.id.fifth_text;
  /**
   * Same R entry as filter_container below.
   */
  public static int filterContainer = com.calnono.one.pl.app.R.id.filter_container;
  public static int filterIcon = com.calnono.one.pl.app.R.id.filter_icon;
  public static int filterIconImage = com.calnono.one.pl.app.R.id.filter_icon_image;
  public static int filterTypeList = com.calnono.one.pl.app.R.id.filter_type_list;
  public static int filter_container = com.calnono.one.pl.app.R.id.filter_container;
  public static int filter_image = com.calnono.one.pl.app.R.id.filter_image;
  public static int filter_text = com.calnono.one.pl.app.R.id.filter_text;
  public static int filtersApplyButton = com.calnono.one.pl.app.R.id.filters_apply_button;
  public static int filtersCloseIcon = com.calnono.one.pl.app.R.id.filters_close_icon;
  public static int filtersContainer = com.calnono.one.pl.app.R.id.filters_container;
  public static int filtersDividerView = com.calnono.one.pl.app.R.id.filters_divider_view;
  public static int filtersEndGuideline = com.calnono.one.pl.app.R.id.filters_end_guideline;
  public static int filtersFifthInput = com.calnono.one.pl.app.R.id.filters_fifth_input;
  public static int filtersFifthLabel = com.calnono.one.pl.app.R.id.filters_fifth_label;
  public static int filtersFirstInput = com.calnono.one.pl.app.R.id.filters_first_input;
  public static int filtersFirstLabel = com.calnono.one.pl.app.R.id.filters_first_label;
  public static int filtersFooterView = com.calnono.one.pl.app.R.id.filters_footer_view;
  public static int filtersFourthInput = com.calnono.one.pl.app.R.id.filters_fourth_input;
  public static int filtersFourthLabel = com.calnono.one.pl.app.R.id.filters_fourth_label;
  public static int filtersHeaderView = com.calnono.one.pl.app.R.id.filters_header_view;
  public static int filtersResetText = com.calnono.one.pl.app.R.id.filters_reset_text;
  public static int filtersSecondInput = com.calnono.one.pl.app.R.id.filters_second_input;
  public static int filtersSecondLabel = com.calnono.one.pl.app.R.id.filters_second_label;
  public static int filtersStartGuideline = com.calnono.one.pl.app.R.id.filters_start_guideline;
  public static int filtersThirdInput = com.calnono.one.pl.app.R.id.filters_third_input;
  public static int filtersThirdLabel = com.calnono.one.pl.app.R.id.filters_third_label;
  public static int filtersTitleText = com.calnono.one.pl.app.R.id.filters_title_text;
  public static int firstDivider = com.calnono.one.pl.app.R.id.first_divider;
  public static int firstImage = com.calnono.one.pl.app.R.id.first_image;
  public static int firstInput = com.calnono.one.pl.app.R.id.first_input;
  public static int firstItem = com.calnono.one.pl.app.R.id.first_item;
  public static int firstLabel = com.calnono.one.pl.app.R.id.first_label;
  public static int firstLayout = com.calnono.one.pl.app.R.id.first_layout;
  public static int firstOption = com.calnono.one.pl.app.R.id.first_option;
  /**
   * Same R entry as first_text two lines down.
   */
  public static int firstText = com.calnono.one.pl.app.R.id.first_text;
  public static int first_sign_item = com.calnono.one.pl.app.R.id.first_sign_item;
  public static int first_text = com.calnono.one.pl.app.R.id.first_text;
  public static int footer = com.calnono.one.pl.app.R.id.footer;
  public static int fourthInput = com.calnono.one.pl.app.R.id.fourth_input;
  public static int fourthItem = com.calnono.one.pl.app.R.id.fourth_item;
  public static int fourthLabel = com.calnono.one.pl.app.R.id.fourth_label;
  public static int fourth_text = com.calnono.one.pl.app.R.id.fourth_text;
  public static int guideline = com.calnono.one.pl.app.R.id.guideline;
  public static int header = com.calnono.one.pl.app.R.id.header;
  public static int icon = com.calnono.one.pl.app.R.id.icon;
  /**
   * Same R entry as icon_image below.
   */
  public static int iconImage = com.calnono.one.pl.app.R.id.icon_image;
  public static int icon_first = com.calnono.one.pl.app.R.id.icon_first;
  public static int icon_fourth = com.calnono.one.pl.app.R.id.icon_fourth;
  public static int icon_image = com.calnono.one.pl.app.R.id.icon_image;
  public static int icon_second = com.calnono.one.pl.app.R.id.icon_second;
  public static int icon_third = com.calnono.one.pl.app.R.id.icon_third;
  public static int inputLayout = com.calnono.one.pl.app.R.id.input_layout;
  public static int item_eighteenth = com.calnono.one.pl.app.R.id.item_eighteenth;
  public static int item_eighth = com.calnono.one.pl.app.R.id.item_eighth;
  public static int item_eleventh = com.calnono.one.pl.app.R.id.item_eleventh;
  public static int item_fifteenth = com.calnono.one.pl.app.R.id.item_fifteenth;
  public static int item_fifth = com.calnono.one.pl.app.R.id.item_fifth;
  public static int item_first = com.calnono.one.pl.app.R.id.item_first;
  public static int item_fourteenth = com.calnono.one.pl.app.R.id.item_fourteenth;
  public static int item_fourth = com.calnono.one.pl.app.R.id.item_fourth;
  public static int item_ninth = com.calnono.one.pl.app.R.id.item_ninth;
  public static int item_second = com.calnono.one.pl.app.R.id.item_second;
  public static int item_seventeenth = com.calnono.one.pl.app.R.id.item_seventeenth;
  public static int item_seventh = com.calnono.one.pl.app.R.id.item_seventh;
  public static int item_sixteenth = com.calnono.one.pl.app.R.id.item_sixteenth;
  public static int item_sixth = com.calnono.one.pl.app.R.id.item_sixth;
  public static int item_tenth = com.calnono.one.pl.app.R.id.item_tenth;
  public static int item_third = com.calnono.one.pl.app.R.id.item_third;
  public static int item_thirteenth = com.calnono.one.pl.app.R.id.item_thirteenth;
  public static int item_twelfth = com.calnono.one.pl.app.R.id.item_twelfth;
  public static int label = com.calnono.one.pl.app.R.id.label;
  public static int labelText = com.calnono.one.pl.app.R.id.label_text;
  public static int label_second = com.calnono.one.pl.app.R.id.label_second;
  public static int label_third = com.calnono.one.pl.app.R.id.label_third;
  public static int label_top = com.calnono.one.pl.app.R.id.label_top;
  public static int messageText = com.calnono.one.pl.app.R.id.message_text;
  public static int newPackageContinueButton = com.calnono.one.pl.app.R.id.new_package_continue_button;
  public static int newPackageDividerView = com.calnono.one.pl.app.R.id.new_package_divider_view;
  public static int newPackageHeaderView = com.calnono.one.pl.app.R.id.new_package_header_view;
  public static int newPackageTitleText = com.calnono.one.pl.app.R.id.new_package_title_text;
  public static int option1 = com.calnono.one.pl.app.R.id.option1;
  public static int option2 = com.calnono.one.pl.app.R.id.option2;
  public static int option3 = com.calnono.one.pl.app.R.id.option3;
  public static int option4 = com.calnono.one.pl.app.R.id.option4;
  public static int option5 = com.calnono.one.pl.app.R.id.option5;
  public static int option6 = com.calnono.one.pl.app.R.id.option6;
  public static int option7 = com.calnono.one.pl.app.R.id.option7;
  public static int optionIcon = com.calnono.one.pl.app.R.id.option_icon;
  public static int optionText = com.calnono.one.pl.app.R.id.option_text;
  public static int optionsList = com.calnono.one.pl.app.R.id.options_list;
  public static int packageNameInput = com.calnono.one.pl.app.R.id.package_name_input;
  public static int package_second_text = com.calnono.one.pl.app.R.id.package_second_text;
  public static int packagesList = com.calnono.one.pl.app.R.id.packages_list;
  public static int periodTypeList = com.calnono.one.pl.app.R.id.period_type_list;
  public static int recycler_view = com.calnono.one.pl.app.R.id.recycler_view;
  public static int resetText = com.calnono.one.pl.app.R.id.reset_text;
  public static int searchInput = com.calnono.one.pl.app.R.id.search_input;
  public static int searchLayout = com.calnono.one.pl.app.R.id.search_layout;
  public static int secondDivider = com.calnono.one.pl.app.R.id.second_divider;
  public static int secondImage = com.calnono.one.pl.app.R.id.second_image;
  public static int secondInput = com.calnono.one.pl.app.R.id.second_input;
  public static int secondItem = com.calnono.one.pl.app.R.id.second_item;
  public static int secondLabel = com.calnono.one.pl.app.R.id.second_label;
  public static int secondLayout = com.calnono.one.pl.app.R.id.second_layout;
  public static int secondOption = com.calnono.one.pl.app.R.id.second_option;
  public static int secondText = com.calnono.one.pl.app.R.id.second_text;
  public static int second_sign_item = com.calnono.one.pl.app.R.id.second_sign_item;
  public static int section_layout = com.calnono.one.pl.app.R.id.section_layout;
  public static int section_layout_two = com.calnono.one.pl.app.R.id.section_layout_two;
  public static int selectCheckBox = com.calnono.one.pl.app.R.id.select_check_box;
  public static int seventhItem = com.calnono.one.pl.app.R.id.seventh_item;
  public static int sign_item_1 = com.calnono.one.pl.app.R.id.sign_item_1;
  public static int sign_item_2 = com.calnono.one.pl.app.R.id.sign_item_2;
  public static int sign_item_3 = com.calnono.one.pl.app.R.id.sign_item_3;
  public static int sixthItem = com.calnono.one.pl.app.R.id.sixth_item;
  public static int sixth_text = com.calnono.one.pl.app.R.id.sixth_text;
  public static int spacer = com.calnono.one.pl.app.R.id.spacer;
  public static int startGuideline = com.calnono.one.pl.app.R.id.start_guideline;
  public static int statusText = com.calnono.one.pl.app.R.id.status_text;
  public static int subtitleText = com.calnono.one.pl.app.R.id.subtitle_text;
  /**
   * Reads R.id.summary; LayoutIds.summary reads R.layout.summary, a separate resource type, so the
   * two fields need not hold equal values.
   */
  public static int summary = com.calnono.one.pl.app.R.id.summary;
  public static int summaryButtons = com.calnono.one.pl.app.R.id.summary_buttons;
  public static int summaryContentLayout = com.calnono.one.pl.app.R.id.summary_content_layout;
  public static int summaryDetailView = com.calnono.one.pl.app.R.id.summary_detail_view;
  public static int summaryIconImage = com.calnono.one.pl.app.R.id.summary_icon_image;
  public static int summaryOptionsList = com.calnono.one.pl.app.R.id.summary_options_list;
  public static int summarySubtitleText = com.calnono.one.pl.app.R.id.summary_subtitle_text;
  public static int summaryTitleText = com.calnono.one.pl.app.R.id.summary_title_text;
  public static int tabs = com.calnono.one.pl.app.R.id.tabs;
  public static int text = com.calnono.one.pl.app.R.id.text;
  public static int textLabel = com.calnono.one.pl.app.R.id.text_label;
  public static int thirdImage = com.calnono.one.pl.app.R.id.third_image;
  public static int thirdInput = com.calnono.one.pl.app.R.id.third_input;
  public static int thirdItem = com.calnono.one.pl.app.R.id.third_item;
  public static int thirdLabel = com.calnono.one.pl.app.R.id.third_label;
  public static int thirdOption = com.calnono.one.pl.app.R.id.third_option;
  /**
   * Same R entry as third_text below.
   */
  public static int thirdText = com.calnono.one.pl.app.R.id.third_text;
  public static int third_sign_item = com.calnono.one.pl.app.R.id.third_sign_item;
  public static int third_text = com.calnono.one.pl.app.R.id.third_text;
  /**
   * Same R entry as title_text below.
   */
  public static int titleText = com.calnono.one.pl.app.R.id.title_text;
  public static int title_divider = com.calnono.one.pl.app.R.id.title_divider;
  public static int title_text = com.calnono.one.pl.app.R.id.title_text;
  public static int transactionStateList = com.calnono.one.pl.app.R.id.transaction_state_list;
  public static int transactionTypeList = com.calnono.one.pl.app.R.id.transaction_type_list;
  public static int transaction_card = com.calnono.one.pl.app.R.id.transaction_card;
  public static int transaction_second_text = com.calnono.one.pl.app.R.id.transaction_second_text;
  public static int transaction_text = com.calnono.one.pl.app.R.id.transaction_text;
  public static int transactionsList = com.calnono.one.pl.app.R.id.transactions_list;
  public static int typeList = com.calnono.one.pl.app.R.id.type_list;
  public static int value = com.calnono.one.pl.app.R.id.value;
  public static int valueText = com.calnono.one.pl.app.R.id.value_text;
  public static int viewPager = com.calnono.one.pl.app.R.id.view_pager;
  // (end of the names added for the importers)
}
