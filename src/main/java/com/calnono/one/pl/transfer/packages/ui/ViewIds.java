package com.calnono.one.pl.transfer.packages.ui;

/**
 * These are the view ids passed to ViewBindings.findChildViewById by the bindings below. They are
 * not final, so a reassignment changes which view every later bind call looks up.
 */
public final class ViewIds {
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
   * The list binding looks this up as a TextView. If it is absent, bind reports this id as
   * missing.
   */
  public static int listTitle = 2131429351;

  public static int view2131431703 = 2131431703;

  public static int view2131433715 = 2131433715;

  /**
   * This is the root of an include that the list binding wraps in ViewEditIconButtonBinding. Only
   * the include root's presence is checked here.
   */
  public static int editIconInclude = 2131429441;

  public static int view2131431704 = 2131431704;

  public static int view2131433716 = 2131433716;

  public static int view2131429442 = 2131429442;

  public static int view2131431706 = 2131431706;

  public static int view2131433718 = 2131433718;

  /**
   * Both list bindings look this id up, and each wraps the view in a different nested binding:
   * empty orders or empty packages.
   */
  public static int emptyStateInclude = 2131429465;

  public static int view2131431707 = 2131431707;

  public static int view2131433719 = 2131433719;

  public static int view2131429497 = 2131429497;

  public static int view2131431708 = 2131431708;

  public static int view2131433720 = 2131433720;

  /**
   * This is the include that the list binding wraps in ViewFilterIconButtonBinding.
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
   * The details binding looks this up as a ViewPager2, after detailsLayout.
   */
  public static int detailsPager = 2131433765;

  public static int view2131429688 = 2131429688;

  public static int view2131432455 = 2131432455;

  /**
   * Both list bindings look this up as a RecyclerView, and it is their last required lookup.
   */
  public static int recyclerList = 2131433774;

  public static int view2131429689 = 2131429689;

  public static int view2131432467 = 2131432467;

  /**
   * The details binding looks this up as a HorizontalOptionsButtonList, and it is that binding's
   * last required lookup.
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
   * This is the first lookup in the edit list binding, so it is reported even when later views are
   * also absent.
   */
  public static int editImage = 2131427886;

  public static int view2131429699 = 2131429699;

  /**
   * Both list bindings look this up as a SwipeRefreshLayout.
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
   * The edit list binding reads this as a plain View. There is no type cast, only a presence
   * check.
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
   * The edit list binding looks this up as a TextView, after the footer.
   */
  public static int editTitle = 2131433538;

  public static int view2131433862 = 2131433862;

  public static int view2131428629 = 2131428629;

  public static int view2131430315 = 2131430315;

  /**
   * This is a view id and is distinct from LayoutIds.detailsLayout, which shares the name but
   * holds a different value. The details binding looks it up as a ConstraintLayout.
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
   * Both list bindings read this as a plain View and require it to be present.
   */
  public static int bottomContentView = 2131430635;

  public static int view2131433699 = 2131433699;

  public static int view2131433866 = 2131433866;

  public static int view2131428898 = 2131428898;

  /**
   * Both list bindings read this as a plain View, checked right after bottomContentView.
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
   * This is the include that the edit list binding wraps in ViewDeleteIconButtonBinding.
   */
  public static int deleteIconInclude = 2131429071;

  public static int view2131431699 = 2131431699;

  public static int view2131433711 = 2131433711;
}
