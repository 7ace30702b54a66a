/*
 * Hands four dependencies to a RealTimeOfferBottomSheetInterstitialComposeFragment through static
 * companion functions that each assign one fragment property and do nothing else. This code
 * imposes no order among the calls. Each target property has to stay mutable and visible to this
 * package for these assignments to compile.
 */
package com.calnono.one.lanvodex.ui.feature.bottomsheet.compose

import app.config.SettingsStore
import app.store.Store
import app.viewmodel2.ViewModelFactory
import injection2.Marker2
import lanvodex.action.RealTimeOfferActionHandler

internal class RealTimeOfferBottomSheetInterstitialComposeFragmentMembersInjector : Marker2<RealTimeOfferBottomSheetInterstitialComposeFragment> {
  public companion object {
    @JvmStatic
    public fun injectStaticAppConfig(instance: RealTimeOfferBottomSheetInterstitialComposeFragment,
        staticAppConfig: SettingsStore) {
      // The SettingsStore argument is stored in themeProvider, not in a property named after the
      // parameter.
      instance.themeProvider = staticAppConfig
    }

    @JvmStatic
    public fun injectViewModelFactory(instance: RealTimeOfferBottomSheetInterstitialComposeFragment,
        viewModelFactory: ViewModelFactory) {
      instance.viewModelFactory = viewModelFactory
    }

    @JvmStatic
    public fun injectSharedDataInterface(instance: RealTimeOfferBottomSheetInterstitialComposeFragment,
        sharedDataInterface: Store) {
      // The Store passed as sharedDataInterface becomes the fragment's store.
      instance.store = sharedDataInterface
    }

    @JvmStatic
    public fun injectRtoActionHandler(instance: RealTimeOfferBottomSheetInterstitialComposeFragment,
        rtoActionHandler: RealTimeOfferActionHandler) {
      instance.actionHandler = rtoActionHandler
    }
  }
}
