/*
 * Static helpers write collaborators into an already created IxteFenSummaryFragmentNew, each call
 * setting one dependency on the fragment. They only assign values, so nothing here checks for or
 * requires any call order.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.summary

import annotations.MethodMarker
import app.store.Store
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection2.Marker2
import progressbar.holder.FlameProgressBarHolder

class IxteFenSummaryFragmentInjector : Marker2<IxteFenSummaryFragmentNew> {

    companion object {

        /**
         * JvmStatic lets Java callers reach these helpers as plain static methods on the injector
         * class rather than through its companion.
         */
        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(instance: IxteFenSummaryFragmentNew, toolbarManager: OneTopBarManager){
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: IxteFenSummaryFragmentNew, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        @MethodMarker
        fun injectSharedDataInterface(instance: IxteFenSummaryFragmentNew, sharedDataInterface: Store) {
            // The store goes through setExtraStore rather than a property assignment, so anything
            // that setter does runs at injection time.
            instance.setExtraStore(sharedDataInterface)
        }

        @JvmStatic
        @MethodMarker
        fun injectFlameProgressBarManager(instance: IxteFenSummaryFragmentNew, flameProgressBarManager: FlameProgressBarHolder) {
            instance.progressBarProvider = flameProgressBarManager
        }
    }
}
