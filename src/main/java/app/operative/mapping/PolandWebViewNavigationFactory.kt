/*
 * A singleton factory. Both get() and newInstance() build a new PolandWebViewInternalNavigation
 * each time, and getInstance returns this object.
 */
package app.operative.mapping

import annotations.MethodMarker
import dagger.internal.Factory

object PolandWebViewNavigationFactory : Factory<PolandWebViewInternalNavigation> {
    @JvmStatic
    @MethodMarker
    fun newInstance() = PolandWebViewInternalNavigation()

    @JvmStatic
    @MethodMarker
    fun getInstance() = this

    override fun get(): PolandWebViewInternalNavigation = newInstance()
}
