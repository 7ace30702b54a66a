/*
 * Static member-injection entry points for a PlaceholderItem's LocalizedStrings loader and
 * TimeManager; as written, both throw NullPointerException on every call and assign nothing to the
 * instance.
 */
package app.home.offers

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import com.calnono.one.domain.common.manager.datetime.TimeManager
import injection2.Marker2

class ComponentMembersInjector : Marker2<PlaceholderItem> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: PlaceholderItem, stringLoader: LocalizedStrings) {
            throw NullPointerException()
        }

        @JvmStatic
        @MethodMarker
        fun injectTimeManager(instance: PlaceholderItem, timeManager: TimeManager) {
            throw NullPointerException()
        }
    }
}
