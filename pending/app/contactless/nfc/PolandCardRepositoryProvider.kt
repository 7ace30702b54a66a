/*
 * A Dagger factory for PolandCardRepository. get pulls a CardRepository from the held provider and
 * passes it to the static providePolandCardRepository, which constructs the repository.
 */
package app.contactless.nfc

import app.cards.repository.CardRepository
import dagger.internal.Factory
import javax.inject.Provider

internal class PolandCardRepositoryProvider(private val localDataSourceProvider: Provider<CardRepository>) : Factory<PolandCardRepository> {
    override fun get(): PolandCardRepository {
        // No instance is cached here, so every get call yields a new PolandCardRepository.
        return providePolandCardRepository(localDataSourceProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(localDataSourceProvider: Provider<CardRepository>): PolandCardRepositoryProvider {
            return PolandCardRepositoryProvider(localDataSourceProvider)
        }

        @JvmStatic
        fun providePolandCardRepository(localDataSource: CardRepository): PolandCardRepository {
            return PolandCardRepository(localDataSource)
        }
    }
}
