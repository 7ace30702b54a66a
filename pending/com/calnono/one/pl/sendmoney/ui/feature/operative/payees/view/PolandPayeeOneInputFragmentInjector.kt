/*
 * Sets each collaborator of PolandPayeeOneInputFragment by assigning it straight to the matching
 * property of the fragment, with one static method per property. The eight methods each write a
 * different property, so they may run in any order. All of them must have run before the fragment
 * reads those properties, and calling one again replaces the earlier value.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.payees.view

import annotations.MethodMarker
import analytics2.AnalyticsTracker
import app.resources5.LocalizedStrings
import app.sendmoney.mapping.CountryErrorMapper
import app.store.Store
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.view.input.PayeeOperativeInputDelegate
import injection2.Marker2
import progressbar.holder.FlameProgressBarHolder

/**
 * Static entry points that hand each dependency to [PolandPayeeOneInputFragment].
 */
class PolandPayeeOneInputFragmentInjector : Marker2<PolandPayeeOneInputFragment> {

    companion object {
        @MethodMarker
        @JvmStatic
        fun injectViewModelFactory(view: PolandPayeeOneInputFragment, viewModelFactory: ViewModelFactory) {
            view.viewModelFactory = viewModelFactory
        }

        @MethodMarker
        @JvmStatic
        fun injectStringLoader(view: PolandPayeeOneInputFragment, stringLoader: LocalizedStrings) {
            view.stringLoader = stringLoader
        }

        @MethodMarker
        @JvmStatic
        fun injectSharedDataInterface(view: PolandPayeeOneInputFragment, sharedDataInterface: Store) {
            view.sharedDataInterface = sharedDataInterface
        }

        @MethodMarker
        @JvmStatic
        fun injectFlameProgressbarManager(
            view: PolandPayeeOneInputFragment,
            flameProgressbarManager: FlameProgressBarHolder,
        ) {
            // The property is named flameProgressbarManager but holds a FlameProgressBarHolder, so
            // search by that type when tracing where the fragment uses it.
            view.flameProgressbarManager = flameProgressbarManager
        }

        @MethodMarker
        @JvmStatic
        fun injectSendMoneyErrorHandler(
            view: PolandPayeeOneInputFragment,
            sendMoneyErrorHandler: CountryErrorMapper,
        ) {
            // sendMoneyErrorHandler holds a CountryErrorMapper, and below toolbarManager holds a
            // OneTopBarManager; the names and types differ in the same way.
            view.sendMoneyErrorHandler = sendMoneyErrorHandler
        }

        @MethodMarker
        @JvmStatic
        fun injectPayeeOperativeInputDelegate(
            view: PolandPayeeOneInputFragment,
            payeeOperativeInputDelegate: PayeeOperativeInputDelegate,
        ) {
            view.payeeOperativeInputDelegate = payeeOperativeInputDelegate
        }

        @MethodMarker
        @JvmStatic
        fun injectToolbarManager(view: PolandPayeeOneInputFragment, toolbarManager: OneTopBarManager) {
            view.toolbarManager = toolbarManager
        }

        @MethodMarker
        @JvmStatic
        fun injectTracker(view: PolandPayeeOneInputFragment, tracker: AnalyticsTracker) {
            view.tracker = tracker
        }

        const val stability = 8
    }
}
