package com.calnono.one.lanvodex.ui.feature.bannericonmenu

import annotations.MethodMarker
import app.store.Store
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.manager.toolbar.MenuFlameTopBarManager
import com.zennotor.util.di.Injector

/**
 * Injector for the banner icon menu container fragment. Each static method passes one dependency
 * to the fragment through the matching setter.
 */
class RealTimeOfferBannerIconMenuContainerFragmentInjector : Injector<RealTimeOfferBannerIconMenuContainerFragment> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectSharedDataInterface(instance: RealTimeOfferBannerIconMenuContainerFragment, sharedDataInterface: Store) {
            // The Store is handed over through setComponentStore.
            instance.setComponentStore(sharedDataInterface)
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(instance: RealTimeOfferBannerIconMenuContainerFragment, toolbarManager: MenuFlameTopBarManager) {
            instance.setTopBarManager(toolbarManager)
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: RealTimeOfferBannerIconMenuContainerFragment, viewModelFactory: ViewModelFactory) {
            instance.setViewModelFactory(viewModelFactory)
        }
    }
}
