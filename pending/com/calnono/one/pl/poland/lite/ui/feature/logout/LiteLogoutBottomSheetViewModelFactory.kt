package com.calnono.one.pl.poland.lite.ui.feature.logout

import injection.Factory

object LiteLogoutBottomSheetViewModelFactory : Factory<LiteLogoutBottomSheetViewModel> {
  override fun `get`(): LiteLogoutBottomSheetViewModel = provideInstance()

  @JvmStatic
  fun create(): LiteLogoutBottomSheetViewModelFactory = this

  @JvmStatic
  fun provideInstance(): LiteLogoutBottomSheetViewModel = LiteLogoutBottomSheetViewModel()
}
