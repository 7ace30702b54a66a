/*
 * Static setters, one function per injected field, that assign the LocalizedStrings and
 * TimeManager of a LorroRenStatusItem.
 */
package app.garvalix.lorroren

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import com.calnono.one.domain.common.manager.datetime.TimeManager
import injection2.Marker2

class LorroRenStatusItemInjector : Marker2<LorroRenStatusItem> {

    companion object {

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: LorroRenStatusItem, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectTimeManager(instance: LorroRenStatusItem, timeManager: TimeManager) {
            // timeManager is needed whenever a header date is parsed, so it must be set before any
            // bind with showUpdateButton true.
            instance.timeManager = timeManager
        }
    }

}
