/*
 * Dagger factory for InterestRateNavigationProvider: get takes a LabelProvider from the wrapped
 * provider and builds a fresh instance on each call. create builds the factory from a provider,
 * and createProvider builds the instance from a dependency that is already resolved.
 */
package poland.navigation

import dagger.internal.Factory
import javax.inject.Provider
import app.history.contract.LabelProvider

class InterestRateNavigationProviderFactory(
    private val accountDetailRepositoryProvider: Provider<LabelProvider>,
) : Factory<InterestRateNavigationProvider> {
    override fun get(): InterestRateNavigationProvider =
        createProvider(
            accountDetailRepository = accountDetailRepositoryProvider.get(),
        )

    companion object {
        @JvmStatic
        fun create(accountDetailRepositoryProvider: Provider<LabelProvider>): InterestRateNavigationProviderFactory =
            InterestRateNavigationProviderFactory(accountDetailRepositoryProvider)

        @JvmStatic
        fun createProvider(accountDetailRepository: LabelProvider) =
            InterestRateNavigationProvider(
                accountDetailRepository = accountDetailRepository,
            )
    }
}
