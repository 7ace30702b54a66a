/*
 * Dagger-style Factory for DefaultPfmProductRepository. The private constructor leaves the static
 * instance as the only factory.
 */
package pfm.signal

import annotations.MethodMarker
import dagger.internal.Factory

class DefaultPfmProductRepositoryFactory private constructor() :
    Factory<PfmProductRepository.DefaultPfmProductRepository> {
    /**
     * get delegates to create, so every call returns a new repository and nothing is cached.
     */
    override fun get(): PfmProductRepository.DefaultPfmProductRepository = create()

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(): PfmProductRepository.DefaultPfmProductRepository =
            PfmProductRepository.DefaultPfmProductRepository()

        @get:MethodMarker
        @JvmStatic
        val instance: DefaultPfmProductRepositoryFactory = DefaultPfmProductRepositoryFactory()
    }
}
