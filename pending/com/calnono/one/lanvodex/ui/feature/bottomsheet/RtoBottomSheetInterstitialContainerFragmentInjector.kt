package com.calnono.one.lanvodex.ui.feature.bottomsheet

import annotations.MethodMarker
import app.config.SettingsStore
import app.viewmodel2.ViewModelFactory
import com.zennotor.util.di.Injector
import offers3.RealTimeOfferNavigator
import lanvodex.action.RealTimeOfferActionHandler

/**
 * Injector for the container fragment. Each parameter goes to a setter with a different name.
 */
class RtoBottomSheetInterstitialContainerFragmentInjector : Injector<RtoBottomSheetInterstitialContainerFragment> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectInternalNavigator(instance: RtoBottomSheetInterstitialContainerFragment, internalNavigator: RealTimeOfferNavigator) {
            // The RealTimeOfferNavigator goes to setBottomSheetNavigator.
            instance.setBottomSheetNavigator(internalNavigator)
        }

        @JvmStatic
        @MethodMarker
        fun injectRtoActionHandler(instance: RtoBottomSheetInterstitialContainerFragment, rtoActionHandler: RealTimeOfferActionHandler) {
            // The action handler goes to setOfferNavigator.
            instance.setOfferNavigator(rtoActionHandler)
        }

        @JvmStatic
        @MethodMarker
        fun injectStaticAppConfig(instance: RtoBottomSheetInterstitialContainerFragment, staticAppConfig: SettingsStore) {
            // The SettingsStore goes to setTracker.
            instance.setTracker(staticAppConfig)
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: RtoBottomSheetInterstitialContainerFragment, viewModelFactory: ViewModelFactory) {
            instance.setViewModelFactory(viewModelFactory)
        }
    }
}
