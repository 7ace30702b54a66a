/*
 * Static helpers hand the bottom sheet its dependencies: the string loader goes to the sheet's
 * setResourceProvider and the view model factory goes to its setNavigator, each forwarded
 * unchanged by named argument.
 */
package com.calnono.one.pl.apprating.ui.feature.bottomsheet

import dagger.MembersInjector
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class AppRatingBottomSheetMembersInjector : MembersInjector<AppRatingBottomSheet> {

    companion object {
        @JvmStatic
        fun injectStringLoader(instance: AppRatingBottomSheet, stringLoader: LocalizedStrings) {
            instance.setResourceProvider(stringLoader = stringLoader)
        }

        @JvmStatic
        fun injectViewModelFactory(instance: AppRatingBottomSheet, viewModelFactory: ViewModelFactory) {
            instance.setNavigator(factory = viewModelFactory)
        }
    }
}
