/*
 * Holds the layout resource ID that FragmentOapContainerBinding inflates.
 */
package com.calnono.one.pl.oap.ui;

import androidx.annotation.LayoutRes;

public final class OapLayoutIds {
  @LayoutRes
  public static int fragmentOapContainerLayout = 2131624370;
}
