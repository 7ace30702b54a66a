/*
 * Static setters write the navigator and the view model factory straight into an existing
 * RealTimeOfferInterstitialContainerFragment. Each overwrites only its own property, so the two
 * may run in either order.
 */
package com.calnono.one.lanvodex.ui.feature.interstitial.container

import injection2.Marker2 as MembersInjector
import offers3.RealTimeOfferNavigator
import app.viewmodel2.ViewModelFactory

class RealTimeOfferInterstitialContainerFragmentMembersInjector :
    MembersInjector<RealTimeOfferInterstitialContainerFragment> {
    companion object {
        @JvmStatic
        fun injectInternalNavigator(
            instance: RealTimeOfferInterstitialContainerFragment,
            internalNavigator: RealTimeOfferNavigator,
        ) {
            // The navigator is stored in the fragment's dialogLauncher property.
            instance.dialogLauncher = internalNavigator
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: RealTimeOfferInterstitialContainerFragment,
            viewModelFactory: ViewModelFactory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
