/*
 * Writes dependencies into RealTimeOfferBannerIconMenuContainerFragment through static companion
 * methods. Each method takes one argument and assigns it to one property of the given fragment.
 * The methods share no state and need no fixed call order, but each must run before the fragment
 * reads the property it sets.
 */
package com.calnono.one.lanvodex.ui.feature.bannericonmenu

import annotations.MethodMarker
import app.store.Store
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.manager.toolbar.MenuFlameTopBarManager
import injection2.Marker2 as Injector

/**
 * Implements the Injector alias of Marker2 for this fragment type, and holds nothing except the
 * static setters in its companion.
 */
class RealTimeOfferBannerIconMenuContainerFragmentInjector : Injector<RealTimeOfferBannerIconMenuContainerFragment> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectSharedDataInterface(instance: RealTimeOfferBannerIconMenuContainerFragment, sharedDataInterface: Store) {
            // The Store is handed over as the fragment's store.
            instance.store = sharedDataInterface
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(instance: RealTimeOfferBannerIconMenuContainerFragment, toolbarManager: MenuFlameTopBarManager) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: RealTimeOfferBannerIconMenuContainerFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
