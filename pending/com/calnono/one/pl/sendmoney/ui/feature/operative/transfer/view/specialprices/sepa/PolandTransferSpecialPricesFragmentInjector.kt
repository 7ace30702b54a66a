/*
 * Provides one static setter per lateinit dependency of PolandTransferSpecialPricesFragment, for
 * the MethodInjector contract. Each method assigns its argument straight to the matching property
 * of the given instance and returns Unit. The setters do not depend on each other, so their order
 * does not matter. All seven must run before the fragment uses the fields, because any one left
 * unset fails on first access.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.transfer.view.specialprices.sepa

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import app.sendmoney.mapping.AccountTextFormatter
import app.store.Store
import app.viewmodel2.ViewModelFactory
import analytics2.AnalyticsTracker
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import injection2.MethodInjector

/**
 * The type parameter ties these setters to the fragment; the class itself holds no state.
 */
class PolandTransferSpecialPricesFragmentInjector : MethodInjector<PolandTransferSpecialPricesFragment> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectAccountDecorator(
            instance: PolandTransferSpecialPricesFragment,
            accountDecorator: AccountTextFormatter
        ): Unit = run { instance.accountDecorator = accountDecorator }

        @JvmStatic
        @MethodMarker
        fun injectGlobalNavigator(
            instance: PolandTransferSpecialPricesFragment,
            globalNavigator: NavigationCommands
        ): Unit = run { instance.globalNavigator = globalNavigator }

        /**
         * The parameter name differs from the property, but it still fills sharedData, which the
         * fragment passes to its alert helpers.
         */
        @JvmStatic
        @MethodMarker
        fun injectSharedData(
            instance: PolandTransferSpecialPricesFragment,
            sharedDataInterface: Store
        ): Unit = run { instance.sharedData = sharedDataInterface }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(
            instance: PolandTransferSpecialPricesFragment,
            stringLoader: LocalizedStrings
        ): Unit = run { instance.stringLoader = stringLoader }

        @JvmStatic
        @MethodMarker
        fun injectTopBarManager(
            instance: PolandTransferSpecialPricesFragment,
            toolbarManager: OneTopBarManager
        ): Unit = run { instance.topBarManager = toolbarManager }

        @JvmStatic
        @MethodMarker
        fun injectTrackerManager(
            instance: PolandTransferSpecialPricesFragment,
            trackerManager: AnalyticsTracker
        ): Unit = run { instance.trackerManager = trackerManager }

        /**
         * Must run before the fragment first reads viewModel, because the lazy view model delegate
         * reads this factory.
         */
        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(
            instance: PolandTransferSpecialPricesFragment,
            viewModelFactory: ViewModelFactory
        ): Unit = run { instance.viewModelFactory = viewModelFactory }
    }
}
