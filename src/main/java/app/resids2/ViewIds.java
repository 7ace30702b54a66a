package app.resids2;

/**
 * The fields are not final, so readers get the current field value instead of an inlined copy.
 */
public final class ViewIds {
  public static int view1 = 0x7f0b0603;

  public static int view2 = 0x7f0b0e7b;

  public static int view3 = 0x7f0b0e7c;

  public static int view4 = 0x7f0b0e7d;

  // Names the importers read that this holder lacked; each points at the app's R (holders helper).
  public static int backStackContainer = com.calnono.one.pl.app.R.id.back_stack_container;
  public static int fragmentContainer = com.calnono.one.pl.app.R.id.fragmentContainer;
  // (end of the names added for the importers)
}
