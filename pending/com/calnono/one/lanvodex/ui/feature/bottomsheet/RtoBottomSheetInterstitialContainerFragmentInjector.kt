/*
 * Writes four dependencies into RtoBottomSheetInterstitialContainerFragment, with one static
 * companion setter per property, no shared state and no required order among the calls.
 */
package com.calnono.one.lanvodex.ui.feature.bottomsheet

import annotations.MethodMarker
import app.config.SettingsStore
import app.viewmodel2.ViewModelFactory
import injection2.Marker2 as Injector
import offers3.RealTimeOfferNavigator
import lanvodex.action.RealTimeOfferActionHandler

class RtoBottomSheetInterstitialContainerFragmentInjector : Injector<RtoBottomSheetInterstitialContainerFragment> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectInternalNavigator(instance: RtoBottomSheetInterstitialContainerFragment, internalNavigator: RealTimeOfferNavigator) {
            // The two navigation types go to separate properties: RealTimeOfferNavigator goes into
            // bottomSheetNavigator here, and the action handler below goes into offerNavigator.
            instance.bottomSheetNavigator = internalNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectRtoActionHandler(instance: RtoBottomSheetInterstitialContainerFragment, rtoActionHandler: RealTimeOfferActionHandler) {
            instance.offerNavigator = rtoActionHandler
        }

        @JvmStatic
        @MethodMarker
        fun injectStaticAppConfig(instance: RtoBottomSheetInterstitialContainerFragment, staticAppConfig: SettingsStore) {
            // The SettingsStore goes into the property named tracker, so the fragment reads it
            // under that name.
            instance.tracker = staticAppConfig
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: RtoBottomSheetInterstitialContainerFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
