/*
 * Fills a LimitsEditSummaryFragment's dependencies through static setters, one for each
 * dependency. Each setter only writes the given value into the matching fragment property, so
 * those properties must be settable and stay unset until a caller invokes the setter. @JvmStatic
 * lets Java-side code call them as plain static methods on the class rather than through the
 * companion object.
 */
package com.calnono.one.pl.quadazo.ui.feature.edit.summary

import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import dagger.MembersInjector
import navigation.InternalNavigator
import app.resources5.LocalizedStrings as StringLoader
import app.viewmodel2.ViewModelFactory

class LimitsEditSummaryFragmentMembersInjector : MembersInjector<LimitsEditSummaryFragment> {
    companion object {

        @JvmStatic
        fun injectViewModelFactory(instance: LimitsEditSummaryFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectStringLoader(instance: LimitsEditSummaryFragment, stringLoader: StringLoader) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(instance: LimitsEditSummaryFragment, toolbarManager: OneTopBarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectLoadingFragmentManager(instance: LimitsEditSummaryFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectInternalNavigator(instance: LimitsEditSummaryFragment, internalNavigator: InternalNavigator) {
            instance.internalNavigator = internalNavigator
        }
    }
}
