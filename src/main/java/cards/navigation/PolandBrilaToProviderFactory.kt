/*
 * Stateless singleton Dagger factory for PolandBrilaToProvider, which needs no dependencies.
 */
package cards.navigation

import annotations.MethodMarker
import dagger.internal.Factory

internal object PolandBrilaToProviderFactory : Factory<PolandBrilaToProvider> {
    override fun get(): PolandBrilaToProvider {
        return newInstance()
    }

    /**
     * Returns the factory object itself, since it holds no providers.
     */
    @MethodMarker
    fun create() = PolandBrilaToProviderFactory

    /**
     * Creates a new provider on every call, and get() delegates here.
     */
    @MethodMarker
    fun newInstance(): PolandBrilaToProvider {
        return PolandBrilaToProvider()
    }
}
