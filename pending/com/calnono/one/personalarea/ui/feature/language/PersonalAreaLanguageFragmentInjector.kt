/*
 * Provides one static setter per injected field of PersonalAreaLanguageFragment, each assigning
 * its argument directly to the matching lateinit property. Any field left unset throws when the
 * fragment first reads it.
 */
package com.calnono.one.personalarea.ui.feature.language

import analytics2.AnalyticsTracker
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.locale.ui.LocaleManager
import com.calnono.one.presentation.navigation.NavigationCommands
import injection2.Marker2
import personaldata.toolbar.DataManagementToolbarHelper

/**
 * Has no instance members; all behaviour lives in the companion object.
 */
class PersonalAreaLanguageFragmentInjector : Marker2<PersonalAreaLanguageFragment> {
    companion object {
        @JvmStatic
        fun setViewModelFactory(instance: PersonalAreaLanguageFragment, viewModelFactory: ViewModelFactory) {
            // Must be set before the fragment's viewModel is first accessed, because the lazy
            // delegate reads this factory.
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun setStringLoader(instance: PersonalAreaLanguageFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun setTrackerManager(instance: PersonalAreaLanguageFragment, trackerManager: AnalyticsTracker) {
            instance.trackerManager = trackerManager
        }

        @JvmStatic
        fun setTopBarCoordinator(instance: PersonalAreaLanguageFragment, topBarCoordinator: DataManagementToolbarHelper) {
            instance.topBarCoordinator = topBarCoordinator
        }

        @JvmStatic
        fun setGlobalNavigator(instance: PersonalAreaLanguageFragment, globalNavigator: NavigationCommands) {
            instance.globalNavigator = globalNavigator
        }

        @JvmStatic
        fun setLocaleManager(instance: PersonalAreaLanguageFragment, localeManager: LocaleManager) {
            // Needed before a LanguageUpdated event arrives, since applying the language calls
            // changeLanguage on it.
            instance.localeManager = localeManager
        }
    }
}
