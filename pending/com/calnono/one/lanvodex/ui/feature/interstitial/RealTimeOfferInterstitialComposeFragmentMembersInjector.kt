/*
 * Sets five dependencies on a RealTimeOfferInterstitialComposeFragment through static companion
 * functions, each assigning exactly one property. The fragment reads these properties after they
 * are assigned, and this class does not check or order the calls. Renaming a fragment property
 * means changing the matching assignment here, since parameter and property names differ in
 * places.
 */
package com.calnono.one.lanvodex.ui.feature.interstitial

import analytics2.AnalyticsTracker
import app.config.SettingsStore
import app.store.Store
import app.viewmodel2.ViewModelFactory
import injection2.Marker2
import lanvodex.action.RealTimeOfferActionHandler

public class RealTimeOfferInterstitialComposeFragmentMembersInjector : Marker2<RealTimeOfferInterstitialComposeFragment> {
  public companion object {
    @JvmStatic
    public fun injectTrackerManager(instance: RealTimeOfferInterstitialComposeFragment,
        trackerManager: AnalyticsTracker) {
      // An AnalyticsTracker given as trackerManager lands in the analytics property.
      instance.analytics = trackerManager
    }

    @JvmStatic
    public fun injectStaticAppConfig(instance: RealTimeOfferInterstitialComposeFragment,
        staticAppConfig: SettingsStore) {
      // The SettingsStore is kept as uiConfig on this fragment, while the bottom-sheet variant
      // uses themeProvider.
      instance.uiConfig = staticAppConfig
    }

    @JvmStatic
    public fun injectSharedDataInterface(instance: RealTimeOfferInterstitialComposeFragment,
        sharedDataInterface: Store) {
      instance.store = sharedDataInterface
    }

    @JvmStatic
    public fun injectRtoActionHandler(instance: RealTimeOfferInterstitialComposeFragment,
        rtoActionHandler: RealTimeOfferActionHandler) {
      instance.actionHandler = rtoActionHandler
    }

    @JvmStatic
    public fun injectViewModelFactory(instance: RealTimeOfferInterstitialComposeFragment,
        viewModelFactory: ViewModelFactory) {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
