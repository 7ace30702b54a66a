/*
 * Provides one static setter per injected field of DorteNorChevronBottomSheet, and each setter
 * writes its value straight into the sheet's lateinit property. The four setters match the sheet's
 * four @Inject fields, so an injector that uses them all leaves no field unset. Each call
 * overwrites any earlier value and does not check its arguments.
 */
package com.calnono.one.gp.ui.feature.classic.section.chevron

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import com.calnono.one.presentation.navigation.NavigationCommands
import injection2.Marker2
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class DorteNorChevronBottomSheetMembersInjector : Marker2<DorteNorChevronBottomSheet> {
    companion object {
        @MethodMarker
        @JvmStatic
        fun injectGlobalNavigator(
            instance: DorteNorChevronBottomSheet,
            globalNavigator: NavigationCommands
        ) {
            instance.globalNavigator = globalNavigator
        }

        @MethodMarker
        @JvmStatic
        fun injectStringLoader(instance: DorteNorChevronBottomSheet, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @MethodMarker
        @JvmStatic
        fun injectTrackerManager(
            instance: DorteNorChevronBottomSheet,
            trackerManager: AnalyticsTracker
        ) {
            instance.trackerManager = trackerManager
        }

        @MethodMarker
        @JvmStatic
        fun injectViewModelFactory(
            instance: DorteNorChevronBottomSheet,
            viewModelFactory: ViewModelFactory
        ) {
            // Must run before the sheet's chevronViewModel is first read, because that lazy
            // delegate reads this factory.
            instance.viewModelFactory = viewModelFactory
        }
    }
}
