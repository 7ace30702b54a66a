/*
 * Static helpers that each assign one dependency to a property of an existing
 * ZusPelbeDexSummaryFragmentNew, returning nothing and imposing no call order.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.summary

import annotations.MethodMarker
import app.store.Store
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection2.Marker2
import progressbar.holder.FlameProgressBarHolder

class ZusPelbeDexSummaryMembersInjector : Marker2<ZusPelbeDexSummaryFragmentNew> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectFlameProgressBarManager(instance: ZusPelbeDexSummaryFragmentNew, flameProgressBarManager: FlameProgressBarHolder) {
            // The parameter names differ from the properties they fill: the progress bar holder
            // goes to progressBarHolder here, the Store to stateBundle and the toolbar manager to
            // topBarManager below.
            instance.progressBarHolder = flameProgressBarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectSharedDataInterface(instance: ZusPelbeDexSummaryFragmentNew, sharedDataInterface: Store) {
            instance.stateBundle = sharedDataInterface
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(instance: ZusPelbeDexSummaryFragmentNew, toolbarManager: OneTopBarManager) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: ZusPelbeDexSummaryFragmentNew, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
