/*
 * Assigns the older app-info fragment's injectable properties through four static methods, each
 * writing one field on the fragment instance it receives. Several parameters land in fields with
 * different names, so a maintainer matching dependencies to fields should follow the assignments
 * below rather than the method names.
 */
package com.calnono.one.personalarea.ui.feature.appinfo

import dagger.MembersInjector as b_2
import app.intent.IntentNavigator
import app.resources5.LocalizedStrings
import personaldata.toolbar.DataManagementToolbarHelper
import app.viewmodel2.ViewModelFactory

public class PersonalAreaAppInfoFragment_MembersInjector() : b_2<PersonalAreaAppInfoFragment> {

    public companion object {
        @JvmStatic
        public fun injectIntentManager(instance: PersonalAreaAppInfoFragment, intentManager: IntentNavigator): Unit {
            instance.navigator = intentManager
        }

        @JvmStatic
        public fun injectStringLoader(instance: PersonalAreaAppInfoFragment, stringLoader: LocalizedStrings): Unit {
            // The localized-strings dependency is stored in the field resourceProvider.
            instance.resourceProvider = stringLoader
        }

        @JvmStatic
        public fun injectTopBarCoordinator(instance: PersonalAreaAppInfoFragment,topBarCoordinator: DataManagementToolbarHelper): Unit {
            // The toolbar helper is stored in the field dialogManager, not in a toolbar-named
            // field.
            instance.dialogManager = topBarCoordinator
        }

        @JvmStatic
        public fun injectViewModelFactory(instance: PersonalAreaAppInfoFragment, viewModelFactory: ViewModelFactory): Unit {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
