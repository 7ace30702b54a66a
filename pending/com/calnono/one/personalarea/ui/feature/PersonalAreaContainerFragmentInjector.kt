/*
 * Assigns already-built dependencies to the fields of a PersonalAreaContainerFragment through
 * static methods, one per dependency. Each method writes its argument straight into one property
 * of the given fragment and does nothing else. The methods don't depend on one another, so they
 * may be called in any order, and a field is set only once its matching method has run. The class
 * holds no state of its own; all state lives in the fragment instance passed in.
 */
package com.calnono.one.personalarea.ui.feature

import com.calnono.one.personalarea.ui.feature.personaldata.DataManagementTopBarManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import injection2.Marker2
import app.personalarea.navigation.PersonalAreaFragmentNavigator
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class PersonalAreaContainerFragmentInjector : Marker2<PersonalAreaContainerFragment> {
    companion object {
        @JvmStatic
        fun bindBackStackObservable(instance: PersonalAreaContainerFragment, backStackObservable: BackStackObservable) {
            instance.backStackObservable = backStackObservable
        }

        @JvmStatic
        fun bindDataManagementTopBarManager(instance: PersonalAreaContainerFragment, dataManagementTopBarManager: DataManagementTopBarManager) {
            instance.dataManagementTopBarManager = dataManagementTopBarManager
        }

        /**
         * Parameter and property names differ here: the globalNavigator argument lands in the
         * fragment's navigationManager property.
         */
        @JvmStatic
        fun bindGlobalNavigator(instance: PersonalAreaContainerFragment, globalNavigator: NavigationCommands) {
            instance.navigationManager = globalNavigator
        }

        @JvmStatic
        fun bindPersonalAreaNavigator(instance: PersonalAreaContainerFragment, personalAreaNavigator: PersonalAreaFragmentNavigator) {
            instance.personalAreaNavigator = personalAreaNavigator
        }

        @JvmStatic
        fun bindStringLoader(instance: PersonalAreaContainerFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        /**
         * Likewise, the toolbarManager argument is stored in the fragment's topBarManager
         * property.
         */
        @JvmStatic
        fun bindToolbarManager(instance: PersonalAreaContainerFragment, toolbarManager: OneTopBarManager) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun bindViewModelFactory(instance: PersonalAreaContainerFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
