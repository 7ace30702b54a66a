/*
 * Singleton Dagger factory for TransferRepositoryImpl. getInstance returns the object itself, and
 * each get call creates a new repository.
 */
package app.repositories

import annotations.MethodMarker as c_2
import dagger.internal.Factory as e_2

object TransferRepositoryFactory : e_2<TransferRepositoryImpl> {
    @JvmStatic
    @c_2
    fun getInstance(): TransferRepositoryFactory {
        
        return this
    }

    @JvmStatic
    @c_2
    fun create() = TransferRepositoryImpl()

    override fun get() = create()
}
