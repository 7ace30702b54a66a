/*
 * Dagger factory singleton: each get() or create() call builds a new
 * PolandWhatsNewNavigationHandler, and getInstance returns this object.
 */
package ui.whatsnew.navigation

import annotations.MethodMarker
import dagger.internal.Factory

object PolandWhatsNewNavigationHandlerProvider : Factory<PolandWhatsNewNavigationHandler> {
    @MethodMarker
    @JvmStatic
    fun create() = PolandWhatsNewNavigationHandler()

    @MethodMarker
    @JvmStatic
    fun getInstance() = this

    override fun get() = create()
}
