/*
 * Gives a DalroTorConfirmationFragment its dependencies by assigning each one to a settable field
 * on the fragment. The class implements the generic injector b_2 for that fragment type, and all
 * the work is in the static companion methods. Each method makes exactly one assignment and none
 * reads what another wrote, so they can run in any order. The fragment's fields are filled only
 * once every method has been called.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.view.confirmation

import injection.InstanceInjector as b_2
import analytics2.AnalyticsTracker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import app.config.SettingsStore
import app.resources5.LocalizedStrings
import viewmodel.AppViewModelFactory

@Suppress("TooManyFunctions")
class ConfirmationFragmentInjector : b_2<DalroTorConfirmationFragment> {

    companion object InjectionHelper {
        @JvmStatic
        fun injectErrorHandler(
            instance: DalroTorConfirmationFragment,
            errorHandler: GlobalErrorHandler
        ) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectLoadingManager(
            instance: DalroTorConfirmationFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        /**
         * The SettingsStore goes into the field named operativeLocation, not into a field named
         * after the parameter.
         */
        @JvmStatic
        fun injectStaticAppConfig(
            instance: DalroTorConfirmationFragment,
            staticAppConfig: SettingsStore
        ) {
            instance.operativeLocation = staticAppConfig
        }

        @JvmStatic
        fun injectStringLoader(
            instance: DalroTorConfirmationFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.stringProvider = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: DalroTorConfirmationFragment,
            toolbarManager: GenericToolbarManager
        ) {
            instance.toolbarManager = toolbarManager
        }

        /**
         * The AnalyticsTracker is stored in the fragment's analytics field, and the next method
         * stores the ConfirmationItemsBuilder in summaryFactory.
         */
        @JvmStatic
        fun injectTrackerManager(
            instance: DalroTorConfirmationFragment,
            trackerManager: AnalyticsTracker
        ) {
            instance.analytics = trackerManager
        }

        @JvmStatic
        fun injectViewHelper(
            instance: DalroTorConfirmationFragment,
            viewHelper: ConfirmationItemsBuilder
        ) {
            instance.summaryFactory = viewHelper
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: DalroTorConfirmationFragment,
            viewModelFactory: AppViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
