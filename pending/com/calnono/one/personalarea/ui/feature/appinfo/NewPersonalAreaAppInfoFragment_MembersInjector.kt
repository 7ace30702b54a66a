/*
 * Assigns the new app-info fragment's injectable properties through four static methods, one per
 * dependency, each writing a single field on the fragment instance it receives. The class
 * implements the dagger member-injector interface but declares no members of its own, so the work
 * happens only through these companion methods.
 */
package com.calnono.one.personalarea.ui.feature.appinfo

import dagger.MembersInjector as b_2
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import app.intent.IntentNavigator
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class NewPersonalAreaAppInfoFragment_MembersInjector() : b_2<NewPersonalAreaAppInfoFragment> {
    companion object {
        @JvmStatic
        fun injectIntentManager(instance: NewPersonalAreaAppInfoFragment, intentManager: IntentNavigator) {
            // The intent navigator is stored in the field appInfoNavigator, whose name differs
            // from the parameter's.
            instance.appInfoNavigator = intentManager
        }

        @JvmStatic
        fun injectStringLoader(instance: NewPersonalAreaAppInfoFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(instance: NewPersonalAreaAppInfoFragment, toolbarManager: OneTopBarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: NewPersonalAreaAppInfoFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
