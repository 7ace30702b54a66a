/*
 * Dagger factory for CardMovementDetailRepository. It holds providers for the remote service and
 * the local source, and each get() call resolves both and builds a repository through
 * newRepository.
 */
package cards.movement.repository

import annotations.MethodMarker
import cards.movement.CardMovementDetailService
import cards.movement.CardMovementDetailRepository as OmniCardsLocalDataSource

class CardMovementDetailRepositoryProvider(
    private val omniCardMovementsRemoteDataSource: javax.inject.Provider<CardMovementDetailService>,
    private val omniCardsLocalDataSource: javax.inject.Provider<OmniCardsLocalDataSource>
) : dagger.internal.Factory<CardMovementDetailRepository> {
    override fun get(): CardMovementDetailRepository {
        // Each call builds a new repository, so its synchronization covers only the callers that
        // share that instance.
        return newRepository(omniCardMovementsRemoteDataSource.get(), omniCardsLocalDataSource.get())
    }

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(
            omniCardMovementsRemoteDataSource: javax.inject.Provider<CardMovementDetailService>,
            omniCardsLocalDataSource: javax.inject.Provider<OmniCardsLocalDataSource>
        ): CardMovementDetailRepositoryProvider {
            // Stores the providers without calling get on them, so neither dependency is resolved
            // until get() runs.
            return CardMovementDetailRepositoryProvider(
                omniCardMovementsRemoteDataSource,
                omniCardsLocalDataSource
            )
        }

        @MethodMarker
        fun newRepository(
            omniCardMovementsRemoteDataSource: CardMovementDetailService,
            omniCardsLocalDataSource: OmniCardsLocalDataSource
        ) = CardMovementDetailRepository(
            omniCardMovementsRemoteDataSource,
            omniCardsLocalDataSource
        )
    }
}
