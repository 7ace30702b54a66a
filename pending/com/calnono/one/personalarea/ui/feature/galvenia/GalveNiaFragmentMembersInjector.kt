/*
 * Static helpers that each store one dependency into a field of a GalveNiaFragment: view-model
 * factory, two navigators, toolbar helper and string source. Each call overwrites whatever that
 * field held before. No order among the calls is enforced here, so every field the fragment reads
 * must have been set before the fragment uses it.
 */
package com.calnono.one.personalarea.ui.feature.galvenia

import dagger.MembersInjector as b_2
import com.calnono.one.presentation.navigation.NavigationCommands
import app.personalarea.navigation.PersonalAreaFragmentNavigator
import app.resources5.LocalizedStrings
import personaldata.toolbar.DataManagementToolbarHelper
import app.viewmodel2.ViewModelFactory

class GalveNiaFragmentMembersInjector : b_2<GalveNiaFragment> {

    companion object {
        @JvmStatic
        fun injectViewModelFactory(instance: GalveNiaFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectInternalNavigator(
            instance: GalveNiaFragment,
            internalNavigator: PersonalAreaFragmentNavigator
        ) {
            instance.internalNavigator = internalNavigator
        }

        @JvmStatic
        fun injectGlobalNavigator(
            instance: GalveNiaFragment,
            globalNavigator: NavigationCommands
        ) {
            instance.globalNavigator = globalNavigator
        }

        @JvmStatic
        fun injectTopBarCoordinator(
            instance: GalveNiaFragment,
            topBarCoordinator: DataManagementToolbarHelper
        ) {
            instance.topBarCoordinator = topBarCoordinator
        }

        @JvmStatic
        fun injectStringLoader(instance: GalveNiaFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }
    }
}
