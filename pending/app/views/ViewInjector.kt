/*
 * Implements Marker2 for ViewContainer and offers a static injectMembers that takes a container
 * and a LocalizedStrings.
 */
package app.views

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import injection2.Marker2

class ViewInjector : Marker2<ViewContainer> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectMembers(instance: ViewContainer, stringLoader: LocalizedStrings) {
            throw NullPointerException()
        }
    }
}
