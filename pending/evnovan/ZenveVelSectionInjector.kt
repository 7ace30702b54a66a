/*
 * Static setters fill ZenveVelSectionItem's three @Inject lateinit properties, one dependency per
 * method, and @JvmStatic exposes each as a static method to Java callers.
 */
package evnovan

import analytics2.AnalyticsTracker
import app.zenvevel.flow.GartaZaPresenter
import app.protection.Marker
import app.resources5.LocalizedStrings

class ZenveVelSectionInjector : Marker<ZenveVelSectionItem> {

    /**
     * Each setter only assigns the property, so stringLoader must be set before bindViewHolder
     * reads it.
     */
    companion object {
        @JvmStatic
        fun injectActionManager(instance: ZenveVelSectionItem, zenveVelActionManager: GartaZaPresenter) {
            instance.zenveVelActionManager = zenveVelActionManager
        }

        @JvmStatic
        fun injectStringLoader(instance: ZenveVelSectionItem, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectTrackerManager(instance: ZenveVelSectionItem, trackerManager: AnalyticsTracker) {
            instance.trackerManager = trackerManager
        }
    }
}
