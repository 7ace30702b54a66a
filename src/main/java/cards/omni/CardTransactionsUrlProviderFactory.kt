/*
 * Dagger factory for CardTransactionsUrlProvider. get resolves the CommonApiUrlProvider and passes
 * it to newInstance, while create only wraps the provider.
 */
package cards.omni

import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker
import api.CommonApiUrlProvider

class CardTransactionsUrlProviderFactory(
    private val commonServicesBaseUrlProvider: Provider<CommonApiUrlProvider>
) : Factory<CardTransactionsUrlProvider> {
    /**
     * Each call asks the provider again and builds a new CardTransactionsUrlProvider, so nothing
     * is cached here.
     */
    override fun get(): CardTransactionsUrlProvider =
        newInstance(commonServicesBaseUrlProvider.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(commonServicesBaseUrlProvider: Provider<CommonApiUrlProvider>): CardTransactionsUrlProviderFactory {
            return CardTransactionsUrlProviderFactory(commonServicesBaseUrlProvider)
        }

        @MethodMarker
        fun newInstance(commonServicesBaseUrlProvider: CommonApiUrlProvider): CardTransactionsUrlProvider =
            CardTransactionsUrlProvider(commonServicesBaseUrlProvider)
    }
}
