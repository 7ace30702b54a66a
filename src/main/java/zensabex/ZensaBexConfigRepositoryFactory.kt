/*
 * Dagger-style factory for ZensaBexConfigRepository: create wraps a source provider, and get reads
 * it and passes the source to newInstance.
 */
package zensabex

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory

class ZensaBexConfigRepositoryFactory(private val dataSource: Provider<ZensaBexConfigSource>) :
    Factory<ZensaBexConfigRepository> {

    /**
     * The provider is read on each call, so every get yields a new repository.
     */
    override fun get(): ZensaBexConfigRepository = newInstance(dataSource.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(dataSource: Provider<ZensaBexConfigSource>): ZensaBexConfigRepositoryFactory =
            ZensaBexConfigRepositoryFactory(
                dataSource
            )

        @JvmStatic
        @MethodMarker
        fun newInstance(dataSource: ZensaBexConfigSource): ZensaBexConfigRepository = ZensaBexConfigRepository(dataSource)
    }
}
