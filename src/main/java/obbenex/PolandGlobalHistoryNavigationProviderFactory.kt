/*
 * Singleton Factory for the Poland provider; get() and create() build a new provider on each call,
 * while getInstance() returns the object itself.
 */
package obbenex

import annotations.MethodMarker
import dagger.internal.Factory

object PolandGlobalHistoryNavigationProviderFactory : Factory<PolandGlobalHistoryNavigationProvider> {

    @JvmStatic
    @MethodMarker
    fun getInstance() = this

    @JvmStatic
    @MethodMarker
    fun create() = PolandGlobalHistoryNavigationProvider()

    override fun get() = create()
}
