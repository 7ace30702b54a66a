/*
 * Copies collaborators into a PersonalAreaThemeSelectionRedesignFragment, with one method for each
 * field. Each method writes its argument straight into a property of the given instance. The
 * methods share no state and need no call order. A later call for the same field replaces the
 * value an earlier call stored.
 */
package com.calnono.one.personalarea.ui.feature.theme

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.event.CoreEventBus
import injection2.Marker2
import personaldata.toolbar.DataManagementToolbarHelper

class PersonalAreaThemeSelectionRedesignFragmentMembersInjector(
) : Marker2<PersonalAreaThemeSelectionRedesignFragment> {
    companion object Injector2 {
        @MethodMarker
        @JvmStatic
        fun injectEventBus(
            instance: PersonalAreaThemeSelectionRedesignFragment,
            eventBus: CoreEventBus,
        ) {
            instance.eventBus = eventBus
        }

        @MethodMarker
        @JvmStatic
        fun injectStringLoader(
            instance: PersonalAreaThemeSelectionRedesignFragment,
            stringLoader: LocalizedStrings,
        ) {
            // The stringLoader argument is stored in the fragment's stringProvider property.
            instance.stringProvider = stringLoader
        }

        @MethodMarker
        @JvmStatic
        fun injectTopBarCoordinator(
            instance: PersonalAreaThemeSelectionRedesignFragment,
            topBarCoordinator: DataManagementToolbarHelper,
        ) {
            // The topBarCoordinator argument is stored in the fragment's property named screen.
            instance.screen = topBarCoordinator
        }

        @MethodMarker
        @JvmStatic
        fun injectTrackerManager(
            instance: PersonalAreaThemeSelectionRedesignFragment,
            trackerManager: AnalyticsTracker,
        ) {
            // The trackerManager argument is stored in the fragment's tracker property.
            instance.tracker = trackerManager
        }

        @MethodMarker
        @JvmStatic
        fun injectViewModelFactory(
            instance: PersonalAreaThemeSelectionRedesignFragment,
            viewModelFactory: ViewModelFactory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
