/*
 * Builds DefaultThemeSelectionProvider for Dagger through its Factory interface, imported as e_2.
 * The object is its own factory, and each get() call constructs a new instance.
 */
package com.calnono.one.domain.common.theme

import dagger.internal.Factory as e_2

public object DefaultThemeSelectionProvider_Factory : e_2<DefaultThemeSelectionProvider> {
  override fun get(): DefaultThemeSelectionProvider = newInstance()

  @JvmStatic
  public fun create(): DefaultThemeSelectionProvider_Factory = this

  @JvmStatic
  public fun newInstance(): DefaultThemeSelectionProvider = DefaultThemeSelectionProvider()
}
