/*
 * Holds the layout resource IDs the mobile-auth bindings inflate; the fields are non-final and are
 * read at call time.
 */
package com.calnono.one.pl.mobileauth.ui;

import androidx.annotation.LayoutRes;

public final class MobileAuthLayoutIds {
  @LayoutRes
  public static int activityMobileAuthLayout = 2131623977;

  @LayoutRes
  public static int fragmentMobileAuthContainerLayout = 2131624361;

  @LayoutRes
  public static int layoutMessageSigning = 2131624664;
}
