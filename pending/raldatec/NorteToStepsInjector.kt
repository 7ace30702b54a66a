/*
 * Fills the two lateinit fields of NorteToStepsItem by direct assignment. stringLoader must be set
 * before that item's first bind, because the bind formats the step counter with it.
 */
package raldatec

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import app.resources5.LocalizedStrings
import injection2.Marker2

/**
 * Injector for [NorteToStepsItem].
 */
class NorteToStepsInjector : Marker2<NorteToStepsItem> {

    companion object {

        @MethodMarker
        @JvmStatic
        fun injectStringLoader(instance: NorteToStepsItem, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @MethodMarker
        @JvmStatic
        fun injectTrackerManager(instance: NorteToStepsItem, trackerManager: AnalyticsTracker) {
            instance.trackerManager = trackerManager
        }
    }
}
