/*
 * Holds static setters that hand each dependency of a ValviTixConfirmationFragment to the matching
 * property of an existing instance. Each setter only assigns one property and returns nothing, so
 * the fragment must already exist and the setters can be called in any order; none checks or keeps
 * a value that was already set.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.view.confirmation

import analytics2.AnalyticsTracker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import app.protection.Marker
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

/**
 * This class is used to inject the dependencies of the [ValviTixConfirmationFragment]
 * */
class ValviTixConfirmationFragmentMembersInjector : Marker<ValviTixConfirmationFragment> {

    companion object {
        @JvmStatic
        @Suppress("UndocumentedPublicFunction")
        fun injectStringLoader(instance: ValviTixConfirmationFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        @Suppress("UndocumentedPublicFunction")
        fun injectViewModelFactory(instance: ValviTixConfirmationFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        @Suppress("UndocumentedPublicFunction")
        fun injectLoadingFragmentManager(instance: ValviTixConfirmationFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        @Suppress("UndocumentedPublicFunction")
        fun injectToolbarManager(instance: ValviTixConfirmationFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        @Suppress("UndocumentedPublicFunction")
        fun injectErrorHandler(instance: ValviTixConfirmationFragment, errorHandler: GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }

        /**
         * The tracker is stored in the fragment's analytics property, not in a property named
         * after the parameter.
         */
        @JvmStatic
        @Suppress("UndocumentedPublicFunction")
        fun injectTrackerManager(instance: ValviTixConfirmationFragment, trackerManager: AnalyticsTracker) {
            instance.analytics = trackerManager
        }

        /**
         * The ConfirmationItemsBuilder passed here becomes the fragment's detailMapper.
         */
        @JvmStatic
        @Suppress("UndocumentedPublicFunction")
        fun injectViewHelper(instance: ValviTixConfirmationFragment, viewHelper: ConfirmationItemsBuilder) {
            instance.detailMapper = viewHelper
        }
    }
}
