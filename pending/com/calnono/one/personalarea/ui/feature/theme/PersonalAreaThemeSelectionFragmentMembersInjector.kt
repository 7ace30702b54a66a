/*
 * Gives a PersonalAreaThemeSelectionFragment its dependencies, with one static setter per field
 * that stores the passed object into that field. @JvmStatic lets generated dependency-injection
 * code call them as plain static methods without an instance of this class. The setters are
 * independent of one another, so they can run in any order, but every field they set must be
 * assigned before the fragment reads it.
 */
package com.calnono.one.personalarea.ui.feature.theme

import analytics2.AnalyticsTracker
import com.calnono.one.presentation.event.CoreEventBus
import com.zennotor.util.di.Injector
import app.resources5.LocalizedStrings
import personaldata.toolbar.DataManagementToolbarHelper
import app.viewmodel2.ViewModelFactory

/**
 * The Injector type argument ties this class to the fragment; the body holds only the companion's
 * static setters.
 */
class PersonalAreaThemeSelectionFragmentMembersInjector : Injector<PersonalAreaThemeSelectionFragment> {

    companion object {
        /**
         * Each setter overwrites the field, so calling one twice keeps the last value.
         */
        @JvmStatic
        fun injectEventBus(
            instance: PersonalAreaThemeSelectionFragment,
            coreEventBus: CoreEventBus,
        ) {
            instance.coreEventBus = coreEventBus
        }

        @JvmStatic
        fun injectStringLoader(
            instance: PersonalAreaThemeSelectionFragment,
            stringLoader: LocalizedStrings,
        ) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectTopBarCoordinator(
            instance: PersonalAreaThemeSelectionFragment,
            topBarCoordinator: DataManagementToolbarHelper,
        ) {
            instance.topBarCoordinator = topBarCoordinator
        }

        @JvmStatic
        fun injectTrackerManager(
            instance: PersonalAreaThemeSelectionFragment,
            trackerManager: AnalyticsTracker,
        ) {
            instance.trackerManager = trackerManager
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: PersonalAreaThemeSelectionFragment,
            viewModelFactory: ViewModelFactory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
