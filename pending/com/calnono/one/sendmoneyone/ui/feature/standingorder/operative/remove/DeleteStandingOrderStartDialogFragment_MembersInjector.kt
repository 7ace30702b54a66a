/*
 * Static helpers that set four dependencies on an existing DeleteStandingOrderStartDialogFragment
 * by assigning its properties directly. They do no checks and can run in any order, because each
 * one touches a different property.
 */
package com.calnono.one.sendmoneyone.ui.feature.standingorder.operative.remove

import injection2.Marker2 as MembersInjector
import app.items.ItemsProvider
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.navigation.NavigationCommands

class DeleteStandingOrderStartDialogFragment_MembersInjector : MembersInjector<DeleteStandingOrderStartDialogFragment> {

    companion object {
        @JvmStatic
        fun injectFragmentProvider(instance: DeleteStandingOrderStartDialogFragment, fragmentProvider: ItemsProvider) {
            // The ItemsProvider passed in as fragmentProvider is stored in the fragment's tracker
            // property, so that property must accept an ItemsProvider.
            instance.tracker = fragmentProvider
        }

        @JvmStatic
        fun injectGlobalNavigator(instance: DeleteStandingOrderStartDialogFragment, globalNavigator: NavigationCommands) {
            instance.globalNavigator = globalNavigator
        }

        @JvmStatic
        fun injectStringLoader(instance: DeleteStandingOrderStartDialogFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectViewModelFactory(instance: DeleteStandingOrderStartDialogFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
