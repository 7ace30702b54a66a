/*
 * Sets a LiteLogoutBottomSheet's viewModelFactory field; injectMembers leaves the instance
 * unchanged, so the field is filled only by calling the static injectViewModelFactory.
 */
package com.calnono.one.pl.poland.lite.ui.feature.logout

import injection2.Marker2
import app.viewmodel2.ViewModelFactory

class LiteLogoutBottomSheetMembersInjector : Marker2<LiteLogoutBottomSheet> {
  // Injection goes through injectViewModelFactory.
  override fun injectMembers(instance: LiteLogoutBottomSheet) {
  }

  companion object {
    @JvmStatic
    fun injectViewModelFactory(instance: LiteLogoutBottomSheet, viewModelFactory: ViewModelFactory) {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
