/*
 * Holds drawable ids as public static ints. The first twelve are fixed literals, and the rest are
 * read from the app's generated R.drawable when this class is initialized.
 */
package app.resids2;

public final class DrawableIds {
  /**
   * The fields aren't final, so they aren't inlined as constants: readers get the current value,
   * and any code may reassign them.
   */
  public static int drawable1 = 0x7f080046;

  public static int drawable2 = 0x7f08032a;

  public static int drawable3 = 0x7f0806e6;

  public static int drawable4 = 0x7f0807b9;

  public static int drawable5 = 0x7f0808c6;

  public static int drawable6 = 0x7f0808f6;

  public static int drawable7 = 0x7f08098a;

  public static int drawable8 = 0x7f080aa9;

  public static int drawable9 = 0x7f080da0;

  public static int drawable10 = 0x7f080da4;

  public static int drawable11 = 0x7f080dde;

  public static int drawable12 = 0x7f080df2;

  // Names the importers read that this holder lacked; each points at the app's R (holders helper).
  public static int chipIcon = com.calnono.one.pl.app.R.drawable.chip_icon;
  /**
   * Unlike the literals above, these follow whatever ids R assigns in each build.
   */
  public static int ic_excel = com.calnono.one.pl.app.R.drawable.ic_excel;
  public static int ic_go_next = com.calnono.one.pl.app.R.drawable.ic_go_next;
  public static int ico_flame_badge_outline = com.calnono.one.pl.app.R.drawable.ico_flame_badge_outline;
  public static int ico_flame_badge_outline_sel = com.calnono.one.pl.app.R.drawable.ico_flame_badge_outline_sel;
  public static int posIcon = com.calnono.one.pl.app.R.drawable.pos_icon;
  public static int slide6 = com.calnono.one.pl.app.R.drawable.slide6;
  public static int verificationIcon = com.calnono.one.pl.app.R.drawable.verification_icon;
  // (end of the names added for the importers)
}
