/*
 * Holds the view IDs that FragmentOapContainerBinding looks up in bind().
 */
package com.calnono.one.pl.oap.ui;

import androidx.annotation.IdRes;

public final class OapViewIds {
  @IdRes
  public static int oapContainerFrame = 2131431151;

  @IdRes
  public static int oapTopBar = 2131431152;
}
