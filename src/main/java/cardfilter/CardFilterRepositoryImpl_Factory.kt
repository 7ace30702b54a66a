/*
 * Dagger factory that builds CardFilterRepositoryImpl from a CardFilterDataSource provider.
 */
package cardfilter

import dagger.internal.Factory
import javax.inject.Provider

class CardFilterRepositoryImpl_Factory(
    cardFilterDataSource: Provider<CardFilterDataSource>
) : Factory<CardFilterRepositoryImpl> {
    private val cardFilterDataSourceProvider: Provider<CardFilterDataSource> = cardFilterDataSource

    /**
     * Each call asks the provider again, so whether the data source is shared depends on that
     * provider's scoping.
     */
    override fun get(): CardFilterRepositoryImpl {
        return newInstance(cardFilterDataSourceProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(cardFilterDataSource: Provider<CardFilterDataSource>): CardFilterRepositoryImpl_Factory {
            return CardFilterRepositoryImpl_Factory(cardFilterDataSource)
        }

        /**
         * Creates the repository directly from a given data source, bypassing any provider.
         */
        @JvmStatic
        fun newInstance(cardFilterDataSource: CardFilterDataSource): CardFilterRepositoryImpl {
            return CardFilterRepositoryImpl(cardFilterDataSource)
        }
    }
}
