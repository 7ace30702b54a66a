package com.calnono.one.cards.ui.feature.purchasesmap.map

import com.calnono.one.domain.common.manager.datetime.TimeManager
import app.resources5.LocalizedStrings
import app.store.Store
import app.viewmodel2.ViewModelFactory

// Field injection for MapsDetailsBottomSheetFragment.
internal class MapsDetailsBottomSheetFragmentInjector : injection2.Marker2<MapsDetailsBottomSheetFragment> {
    /**
     * Four setters, each writing one non-null dependency into an existing bottom sheet and
     * replacing any earlier value. Unlike GarviRaDetailBottomSheet, this sheet also
     * receives strings and a ViewModelFactory, but no currency options.
     */
    companion object {
        @JvmStatic
        fun injectSharedDataInterface(instance: MapsDetailsBottomSheetFragment, sharedDataInterface: Store) {
            instance.sharedData = sharedDataInterface
        }

        @JvmStatic
        fun injectStringLoader(instance: MapsDetailsBottomSheetFragment, stringLoader: LocalizedStrings) {
            instance.stringManager = stringLoader
        }

        @JvmStatic
        fun injectTimeManager(instance: MapsDetailsBottomSheetFragment, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: MapsDetailsBottomSheetFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
