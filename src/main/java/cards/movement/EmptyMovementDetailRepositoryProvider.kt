/*
 * Singleton dagger Factory for the empty repository: getInstance returns this object itself. get
 * delegates to provideEmptyRepository, which builds a new EmptyMovementDetailRepository on every
 * call without caching it.
 */
package cards.movement

import dagger.internal.Factory as e_2

object EmptyMovementDetailRepositoryProvider :
    e_2<CardMovementDetailRepository.EmptyMovementDetailRepository> {
    @JvmStatic
    fun getInstance(): EmptyMovementDetailRepositoryProvider {
        return EmptyMovementDetailRepositoryProvider
    }

    @JvmStatic
    fun provideEmptyRepository(): CardMovementDetailRepository.EmptyMovementDetailRepository {
        return CardMovementDetailRepository.EmptyMovementDetailRepository()
    }

    override fun get(): CardMovementDetailRepository.EmptyMovementDetailRepository {
        return provideEmptyRepository()
    }
}
