/*
 * Copies collaborators onto an AppRatingBottomSheetFragment's fields. Each static method assigns
 * one supplied object to one field of an existing fragment instance, so the fragment gets its
 * navigator, shared store, string loader, view model factory and info provider from outside rather
 * than building them itself.
 */
package com.calnono.one.personalarea.ui.feature.apprating

import com.calnono.one.presentation.navigation.NavigationCommands
import app.personaldata.display.ZenredexInfoProvider
import injection2.Marker2 as FieldInjector
import app.resources5.LocalizedStrings
import app.store.Store
import app.viewmodel2.ViewModelFactory

/**
 * Holds no state; all the work happens in the static companion setters.
 */
class AppRatingBottomSheetFragmentInjector : FieldInjector<AppRatingBottomSheetFragment> {

    companion object {
        @JvmStatic
        fun injectDecorator(instance: AppRatingBottomSheetFragment, decorator: ZenredexInfoProvider) {
            instance.decorator = decorator
        }

        @JvmStatic
        fun injectGlobalNavigator(
            instance: AppRatingBottomSheetFragment,
            globalNavigator: NavigationCommands
        ) {
            instance.globalNavigator = globalNavigator
        }

        @JvmStatic
        fun injectSharedData(instance: AppRatingBottomSheetFragment, sharedDataInterface: Store) {
            // The parameter is named sharedDataInterface, but it is stored in the fragment's
            // sharedData field.
            instance.sharedData = sharedDataInterface
        }

        @JvmStatic
        fun injectStringLoader  (instance: AppRatingBottomSheetFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectViewModelFactory(instance: AppRatingBottomSheetFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
