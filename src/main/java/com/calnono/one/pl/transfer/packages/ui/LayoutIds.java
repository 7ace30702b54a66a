package com.calnono.one.pl.transfer.packages.ui;

/**
 * These are the layout ids that the bindings pass to LayoutInflater.inflate. Each binding's bind
 * expects the views that its layout declares.
 */
public final class LayoutIds {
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
   * The details binding inflates this layout and expects a NestedScrollView at its root.
   */
  public static int detailsLayout = 2131624213;

  public static int layout2131625452 = 2131625452;

  /**
   * The edit list binding inflates this layout and expects a ConstraintLayout at its root.
   */
  public static int editListLayout = 2131624214;

  /**
   * The list binding inflates this layout and expects a ConstraintLayout at its root.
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
}
