package com.calnono.one.pl.mobileauth.ui;

import androidx.annotation.IdRes;

/**
 * View IDs read by the mobile-auth bindings. The fields are static but not final, so each bind()
 * call uses whatever value they hold at that moment.
 */
public final class MobileAuthViewIds {
  @IdRes
  public static int activityContentFrame = 2131428862;

  @IdRes
  public static int buttonPrimary = 2131428309;

  @IdRes
  public static int buttonSecondary = 2131428312;

  @IdRes
  public static int containerFrame = 2131430972;

  @IdRes
  public static int messageText = 2131430101;

  @IdRes
  public static int signingGroup = 2131430964;

  @IdRes
  public static int signingIcon = 2131430612;

  @IdRes
  public static int signingLayout = 2131433940;

  @IdRes
  public static int titleText = 2131430966;

  @IdRes
  public static int toolbar = 2131430973;

  // Names the importers read that this holder lacked; each points at the app's R (holders helper).
  public static int CONTAINER_FRAME = com.calnono.one.pl.app.R.id.container_frame;
  // (end of the names added for the importers)
}
