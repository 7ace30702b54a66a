package com.calnono.one.pl.transfer.packages.ui;

/**
 * Each field name repeats its own value, so changing a value leaves the name stale. The fields are
 * not final, so they cannot serve as switch case labels.
 */
public final class DrawableIds {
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
}
