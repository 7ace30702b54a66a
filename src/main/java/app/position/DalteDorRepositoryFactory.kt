/*
 * Dagger factory that builds a PolandDalteDorRepository around a DalteDorBridge taken from a
 * Provider. Both get() and the static createRepository construct a new repository on every call,
 * while create only wraps the provider in a factory.
 */
package app.position

import alerts.DalteDorBridge
import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider

class DalteDorRepositoryFactory(private val dalteDorRepository: Provider<DalteDorBridge>) :
    Factory<PolandDalteDorRepository> {
    /**
     * The provider is resolved on each get(), and the bridge is wrapped in a new
     * PolandDalteDorRepository.
     */
    override fun get(): PolandDalteDorRepository {
        return createRepository(dalteDorRepository.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(dalteDorRepository: Provider<DalteDorBridge>): DalteDorRepositoryFactory {
            return DalteDorRepositoryFactory(
                dalteDorRepository
            )
        }

        /**
         * createRepository lets callers that already hold a bridge skip the Provider.
         */
        @MethodMarker
        fun createRepository(
            dalteDorRepository: DalteDorBridge
        ): PolandDalteDorRepository {
            return PolandDalteDorRepository(
                dalteDorRepository
            )
        }
    }
}
