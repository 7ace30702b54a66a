/*
 * Dagger factory for DorreMexRepository: create keeps the data source provider, and each get takes
 * a DorreMexDataSource from it and builds a new repository.
 */
package dorremex

import javax.inject.Provider
import dagger.internal.Factory

class DorreMexRepositoryProvider(private val repositoryProvider: Provider<DorreMexDataSource>) :
    Factory<DorreMexRepository> {
    override fun get(): DorreMexRepository {
        return createRepository(repositoryProvider.get())
    }

    companion object {
        @JvmStatic fun create(
            dataSourceProvider: Provider<DorreMexDataSource>
        ): DorreMexRepositoryProvider {
            return DorreMexRepositoryProvider(dataSourceProvider)
        }

        /**
         * Takes a data source that is already built, so it can be called without going through a
         * Provider.
         */
        @JvmStatic fun createRepository(
            dataSourceProvider: DorreMexDataSource
        ): DorreMexRepository {
            return DorreMexRepository(dataSourceProvider)
        }
    }
}
