/*
 * Creates CookiesPolicyTextProvider objects in Dagger factory form. get() resolves the data source
 * provider at call time and passes the result to newProvider, so each call yields a new text
 * provider. create wraps a provider in a factory, while newProvider builds the text provider from
 * an already resolved data source; both can be called statically from Java.
 */
package cookiespolicy2

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import cookiespolicy.CookiesPolicyDataSource

class CookiesPolicyTextProviderFactory(
    private val configRepositoryProvider: Provider<CookiesPolicyDataSource>
) : Factory<CookiesPolicyTextProvider> {
    override fun get(): CookiesPolicyTextProvider {
        return newProvider(
            configRepository = configRepositoryProvider.get()
        )
    }

    companion object Creator {
        @JvmStatic
        @MethodMarker
        fun create(
            configRepository: Provider<CookiesPolicyDataSource>
        ): CookiesPolicyTextProviderFactory {
            return CookiesPolicyTextProviderFactory(
                configRepositoryProvider = configRepository
            )
        }

        @JvmStatic
        @MethodMarker
        fun newProvider(
            configRepository: CookiesPolicyDataSource
        ): CookiesPolicyTextProvider {
            return CookiesPolicyTextProvider(
                configRepository = configRepository
            )
        }
    }
}
