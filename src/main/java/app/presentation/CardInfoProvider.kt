/*
 * A Dagger Factory creates CardInfoResolver from a session provider. get() reads the provider on
 * each call and builds a new resolver through createInstance, while createProvider wraps a given
 * provider.
 */
package app.presentation

import dagger.internal.Factory
import javax.inject.Provider
import app.poland.session.PolandSessionState

class CardInfoProvider(
    private val sessionProvider: Provider<PolandSessionState>
) : Factory<CardInfoResolver> {
    override fun get(): CardInfoResolver {
        return CardInfoFactory.createInstance(sessionProvider.get())
    }
    companion object CardInfoFactory {
        @JvmStatic
        fun createProvider(sessionSource: Provider<PolandSessionState>): CardInfoProvider =
            CardInfoProvider(sessionSource)
    
        @JvmStatic
        fun createInstance(sessionSource: PolandSessionState): CardInfoResolver =
            CardInfoResolver(sessionSource)
    }
}
