/*
 * Assigns dependencies into a BlikContactlessSettingsFragment's properties, with one companion
 * method per dependency, each taking the target fragment and the value to store. Every method is a
 * single assignment, and each writes a different property, so as written none reads what another
 * set and they can run in any order. The method names follow the dependency names rather than the
 * property names; for example, injectInternalNavigator fills blikRouter.
 */
package com.calnono.one.pl.blik.ui.features.settings.contactless

import annotations.MethodMarker
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.pl.blik.ui.features.InternalNavigator
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import injection2.Marker2

class BlikContactlessSettingsFragmentMembersInjector : Marker2<BlikContactlessSettingsFragment> {
    companion object {
        /**
         * Stores the DynatraceLogger under the fragment's analytics property, assigned by property
         * name, so renaming that property on the fragment means changing this line too.
         */
        @MethodMarker
        @JvmStatic
        fun injectDynatraceManager(
            instance: BlikContactlessSettingsFragment,
            dynatraceManager: DynatraceLogger
        ) {
            instance.analytics = dynatraceManager
        }

        @MethodMarker
        @JvmStatic
        fun injectErrorHandler(
            instance: BlikContactlessSettingsFragment,
            errorHandler: GlobalErrorHandler
        ) {
            instance.errorHandler = errorHandler
        }

        @MethodMarker
        @JvmStatic
        fun injectInternalNavigator(
            instance: BlikContactlessSettingsFragment,
            internalNavigator: InternalNavigator
        ) {
            instance.blikRouter = internalNavigator
        }

        @MethodMarker
        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: BlikContactlessSettingsFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingManager = loadingFragmentManager
        }

        /**
         * The LocalizedStrings instance lands in stringProvider, not in a property named after the
         * parameter.
         */
        @MethodMarker
        @JvmStatic
        fun injectStringLoader(
            instance: BlikContactlessSettingsFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.stringProvider = stringLoader
        }

        @MethodMarker
        @JvmStatic
        fun injectToolbarManager(
            instance: BlikContactlessSettingsFragment,
            toolbarManager: GenericToolbarManager
        ) {
            instance.toolbarManager = toolbarManager
        }

        @MethodMarker
        @JvmStatic
        fun injectViewModelFactory(
            instance: BlikContactlessSettingsFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
