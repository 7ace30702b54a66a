/*
 * Hands each dependency the rename-alias screen needs to a RenameBlikOcAliasFragment by writing it
 * straight into one of the fragment's properties. Each companion method takes the fragment and one
 * value and does a single assignment, so the calls share no state and none depends on another. The
 * fragment only holds these values once a caller has run the matching methods.
 */
package com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.renamealias

import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import analytics2.AnalyticsTracker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.pl.blik.ui.features.InternalNavigator
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import app.rest.BeanDefinition2

/**
 * Declares no instance members; all the work is in the companion object's functions.
 */
class RenameBlikOcAliasFragmentMembersInjector : BeanDefinition2<com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.renamealias.RenameBlikOcAliasFragment> {
    companion object {
        @JvmStatic
        fun injectLoadingFragmentManager(fragment: com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.renamealias.RenameBlikOcAliasFragment, loadingFragmentManager: LoadingFragmentManager) {
            fragment.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectDynatraceManager(fragment: com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.renamealias.RenameBlikOcAliasFragment, dynatraceManager: DynatraceLogger) {
            // The parameter is named dynatraceManager, but the value is written to the fragment's
            // logger property.
            fragment.logger = dynatraceManager
        }

        @JvmStatic
        fun injectTrackerManager(fragment: com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.renamealias.RenameBlikOcAliasFragment, trackerManager: AnalyticsTracker) {
            // The trackerManager argument ends up in the fragment's analyticsTracker property, so
            // the property name differs from the parameter name.
            fragment.analyticsTracker = trackerManager
        }

        @JvmStatic
        fun injectStringLoader(fragment: com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.renamealias.RenameBlikOcAliasFragment, stringLoader: LocalizedStrings) {
            // A LocalizedStrings passed as stringLoader is stored in the fragment's stringProvider
            // property.
            fragment.stringProvider = stringLoader
        }

        @JvmStatic
        fun injectViewModelFactory(fragment: com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.renamealias.RenameBlikOcAliasFragment, viewModelFactory: ViewModelFactory) {
            fragment.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectErrorHandler(fragment: com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.renamealias.RenameBlikOcAliasFragment, errorHandler: GlobalErrorHandler) {
            fragment.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectToolbarManager(fragment: com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.renamealias.RenameBlikOcAliasFragment, toolbarManager: GenericToolbarManager) {
            fragment.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectInternalNavigator(fragment: com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.renamealias.RenameBlikOcAliasFragment, internalNavigator: InternalNavigator) {
            // Assigns the InternalNavigator as given, with no check; any value already in the
            // property is overwritten.
            fragment.internalNavigator = internalNavigator
        }
    }
}
