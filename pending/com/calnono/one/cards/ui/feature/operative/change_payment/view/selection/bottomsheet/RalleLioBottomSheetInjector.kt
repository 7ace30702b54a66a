/*
 * Injects dependencies into a RalleLioBottomSheetFragment through four static methods, one per
 * field. Each method overwrites its target field with the argument and returns nothing, so they
 * must all run before the fragment reads those fields.
 */
package com.calnono.one.cards.ui.feature.operative.change_payment.view.selection.bottomsheet

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import analytics2.AnalyticsTracker
import app.viewmodel2.ViewModelFactory
import currency.format.CurrencyFormatOptions
import injection2.Marker2

internal class RalleLioBottomSheetInjector :
    Marker2<RalleLioBottomSheetFragment> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectStringLoader(
            instance: RalleLioBottomSheetFragment, stringLoader: LocalizedStrings
        ) {
            instance.stringsLoader = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(
            instance: RalleLioBottomSheetFragment, viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        @MethodMarker
        fun injectCoreConfig(
            instance: RalleLioBottomSheetFragment, coreConfig: CurrencyFormatOptions
        ) {
            instance.coreConfig = coreConfig
        }

        @JvmStatic
        @MethodMarker
        fun injectTrackerManager(
            instance: RalleLioBottomSheetFragment, trackerManager: AnalyticsTracker
        ) {
            // The tracker argument is stored in the fragment's trackerHelper field, whatever the
            // parameter is called.
            instance.trackerHelper = trackerManager
        }
    }
}
