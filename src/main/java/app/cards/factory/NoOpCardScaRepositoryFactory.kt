/*
 * Singleton Dagger factory for NoOpCardScaRepository: getInstance returns the object itself, and
 * get builds a fresh repository on each call.
 */
package app.cards.factory

import dagger.internal.Factory

object NoOpCardScaRepositoryFactory : Factory<NoOpCardScaRepository> {
    @JvmStatic
    fun getInstance(): NoOpCardScaRepositoryFactory = this

    @JvmStatic
    fun provideNoOp(): NoOpCardScaRepository = NoOpCardScaRepository()

    override fun get(): NoOpCardScaRepository {
        return provideNoOp()
    }
}
