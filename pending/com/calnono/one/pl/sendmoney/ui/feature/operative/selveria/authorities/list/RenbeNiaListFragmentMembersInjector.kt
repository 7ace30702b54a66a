/*
 * Assigns dependencies onto a RenbeNiaListFragment's properties through static companion
 * functions, one per property, each writing its argument straight into the matching field. The
 * functions share no state and do not read one another's results, so they can be called in any
 * order; each call simply replaces whatever that property held before.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.list

import analytics2.AnalyticsTracker
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import dagger.MembersInjector
import jalronex.SelveRiaNavigator

/**
 * Implements dagger's MembersInjector for RenbeNiaListFragment, but all the assignment work lives
 * in the companion's static functions rather than in instance state.
 */
class RenbeNiaListFragmentMembersInjector : MembersInjector<RenbeNiaListFragment> {

    companion object {

        @JvmStatic
        fun injectToolbarManager(
            instance: RenbeNiaListFragment,
            toolbarManager: GenericToolbarManager
        ) {
            // Plain assignment guarded only by Kotlin's non-null parameter type; calling it again
            // overwrites the earlier manager.
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectStringLoader(
            instance: RenbeNiaListFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectErrorHandler(
            instance: RenbeNiaListFragment,
            errorHandler: GlobalErrorHandler
        ) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectDynatraceManager(
            instance: RenbeNiaListFragment,
            dynatraceManager: DynatraceLogger
        ) {
            instance.dynatraceManager = dynatraceManager
        }

        @JvmStatic
        fun injectTrackerManager(
            instance: RenbeNiaListFragment,
            trackerManager: AnalyticsTracker
        ) {
            instance.trackerManager = trackerManager
        }

        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: RenbeNiaListFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: RenbeNiaListFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectInternalNavigator(
            instance: RenbeNiaListFragment,
            internalNavigator: SelveRiaNavigator
        ) {
            instance.internalNavigator = internalNavigator
        }
    }
}
