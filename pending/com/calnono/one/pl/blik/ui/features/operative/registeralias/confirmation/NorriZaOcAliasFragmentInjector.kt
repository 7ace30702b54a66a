/*
 * Dagger member injector for the alias confirmation fragment. Each of its seven static helpers
 * writes one dependency directly into a settable property of the fragment instance. The helpers
 * are independent of each other, and this code imposes no order on them. Setter names do not
 * always match the property they fill.
 */
package com.calnono.one.pl.blik.ui.features.operative.registeralias.confirmation

import dagger.MembersInjector as b_2
import analytics2.AnalyticsTracker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import progressbar.holder.CustomProgressBarHolder
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class NorriZaOcAliasFragmentInjector : b_2<NorriZaOcAliasFragment> {

    companion object {
        @JvmStatic
        fun injectViewModelFactory(instance: NorriZaOcAliasFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectLoadingManager(instance: NorriZaOcAliasFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectErrorHandler(instance: NorriZaOcAliasFragment, errorHandler: GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectStringLoader(instance: NorriZaOcAliasFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(instance: NorriZaOcAliasFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectStepBarManager(instance: NorriZaOcAliasFragment, stepBarManager: CustomProgressBarHolder) {
            instance.stepBarManager = stepBarManager
        }

        @JvmStatic
        fun injectTrackerManager(instance: NorriZaOcAliasFragment, trackerManager: AnalyticsTracker) {
            instance.trackerManager = trackerManager
        }
    }
}
