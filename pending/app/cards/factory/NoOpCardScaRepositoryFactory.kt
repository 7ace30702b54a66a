package app.cards.factory

import injection.config.Factory

object NoOpCardScaRepositoryFactory : Factory<NoOpCardScaRepository> {
    @JvmStatic
    fun getInstance(): NoOpCardScaRepositoryFactory = this

    @JvmStatic
    fun provideNoOp(): NoOpCardScaRepository = NoOpCardScaRepository()

    /**
     * The object is shared, but each call returns a new repository.
     */
    override fun get(): NoOpCardScaRepository {
        return provideNoOp()
    }
}
