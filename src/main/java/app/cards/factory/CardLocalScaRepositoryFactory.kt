/*
 * Dagger Factory for CardLocalScaRepository. get() builds a new instance on every call from the
 * provider's current CardRepository. The JvmStatic companion functions let Java callers create the
 * factory or the repository directly.
 */
package app.cards.factory

import javax.inject.Provider
import dagger.internal.Factory
import app.cards.repository.CardRepository

class CardLocalScaRepositoryFactory(
    private val cardLocalDataSource: Provider<CardRepository>
) : Factory<CardLocalScaRepository> {
    override fun get(): CardLocalScaRepository =
        createRepository(cardLocalDataSource.get())

    companion object {
        @JvmStatic
        fun create(cardLocalDataSource: Provider<CardRepository>): CardLocalScaRepositoryFactory =
            CardLocalScaRepositoryFactory(cardLocalDataSource)

        @JvmStatic
        fun createRepository(cardLocalDataSource: CardRepository): CardLocalScaRepository =
            CardLocalScaRepository(cardLocalDataSource)
    }
}
