/*
 * Assigns dependencies to LorroRenConfigFragment through static helpers on a Dagger
 * MembersInjector companion. Each helper takes the fragment and one value, writes that value to
 * its own field, and returns nothing. No two helpers write the same field, so they can run in any
 * order. A later call for the same field overwrites the earlier value. The fragment has every
 * dependency only once all helpers have run.
 */
package com.calnono.one.lorroren.ui.feature.config

import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GartaZaHandler
import lorroren.LorroRenItemsMapper
import app.lorroren.navigation.LorroRenFragmentNavigator
import app.store.Store
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class LorroRenConfigFragmentMembersInjector : dagger.MembersInjector<LorroRenConfigFragment> {
    companion object {
        @JvmStatic
        @annotations.MethodMarker
        fun injectInternalNavigator(
            instance: LorroRenConfigFragment,
            internalNavigator: LorroRenFragmentNavigator
        ) {
            // The parameter types are non-null, so a null passed from Java is rejected by Kotlin's
            // parameter check before this assignment runs.
            instance.internalNavigator = internalNavigator
        }

        @JvmStatic
        @annotations.MethodMarker
        fun injectLorroRenDecorator(
            instance: LorroRenConfigFragment,
            lorroRenDecorator: LorroRenItemsMapper
        ) {
            // The lorroRenDecorator field takes an LorroRenItemsMapper; the field name and the
            // type name differ.
            instance.lorroRenDecorator = lorroRenDecorator
        }

        @JvmStatic
        @annotations.MethodMarker
        fun injectViewModelFactory(
            instance: LorroRenConfigFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        /**
         * The stringLoader field receives a LocalizedStrings instance.
         */
        @JvmStatic
        @annotations.MethodMarker
        fun injectStringLoader(instance: LorroRenConfigFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        @annotations.MethodMarker
        fun injectErrorHandler(instance: LorroRenConfigFragment, errorHandler: GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        @annotations.MethodMarker
        fun injectToolbarManager(instance: LorroRenConfigFragment, toolbarManager: OneTopBarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        @annotations.MethodMarker
        fun injectTimeManager(instance: LorroRenConfigFragment, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        /**
         * The gartaZaNavigator field receives a GartaZaHandler, not a navigator type.
         */
        @JvmStatic
        @annotations.MethodMarker
        fun injectGartaZaNavigator(instance: LorroRenConfigFragment, gartaZaNavigator: GartaZaHandler) {
            instance.gartaZaNavigator = gartaZaNavigator
        }

        /**
         * The sharedDataInterface field receives a Store.
         */
        @JvmStatic
        @annotations.MethodMarker
        fun injectSharedDataInterface(instance: LorroRenConfigFragment, sharedDataInterface: Store) {
            instance.sharedDataInterface = sharedDataInterface
        }

        @JvmStatic
        @annotations.MethodMarker
        fun injectImageManager(instance: LorroRenConfigFragment, imageManager: ImageManager) {
            instance.imageManager = imageManager
        }
    }
}
