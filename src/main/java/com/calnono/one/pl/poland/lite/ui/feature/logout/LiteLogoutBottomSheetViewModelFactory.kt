/*
 * Supplies LiteLogoutBottomSheetViewModel instances: get and provideInstance each build a new one
 * with no arguments, and create returns this single object.
 */
package com.calnono.one.pl.poland.lite.ui.feature.logout

import dagger.internal.Factory

object LiteLogoutBottomSheetViewModelFactory : Factory<LiteLogoutBottomSheetViewModel> {
  override fun `get`(): LiteLogoutBottomSheetViewModel = provideInstance()

  @JvmStatic
  fun create(): LiteLogoutBottomSheetViewModelFactory = this

  @JvmStatic
  fun provideInstance(): LiteLogoutBottomSheetViewModel = LiteLogoutBottomSheetViewModel()
}
