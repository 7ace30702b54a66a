/*
 * Static helpers that each copy one dependency onto an existing
 * DeprecatedAppUpdateBottomSheetFragment. The caller passes both the fragment and the value. Each
 * setter writes a different field, so the three can run in any order.
 */
package com.calnono.one.pl.login.ui.features.deprecated

import app.intent.IntentNavigator
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import injection2.Marker2

class DeprecatedAppUpdateBottomSheetFragment_MembersInjector :
    Marker2<DeprecatedAppUpdateBottomSheetFragment> {
    companion object {
        @JvmStatic
        fun injectIntentManager(
            `instance`: DeprecatedAppUpdateBottomSheetFragment,
            intentManager: IntentNavigator,
        ) {
            // The intentManager argument is stored in the fragment's navigator field, not in a
            // field named intentManager.
            `instance`.navigator = intentManager
        }

        @JvmStatic
        fun injectStringLoader(
            `instance`: DeprecatedAppUpdateBottomSheetFragment,
            stringLoader: LocalizedStrings,
        ) {
            `instance`.stringResources = stringLoader
        }

        @JvmStatic
        fun injectViewModelFactory(
            `instance`: DeprecatedAppUpdateBottomSheetFragment,
            viewModelFactory: ViewModelFactory,
        ) {
            `instance`.viewModelFactory = viewModelFactory
        }
    }
}
