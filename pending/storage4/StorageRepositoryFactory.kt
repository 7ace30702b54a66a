/*
 * Builds StorageRepositoryImpl instances for Dagger by pulling one dependency from each of four
 * providers. get() resolves the providers at call time and hands the values to createRepository,
 * so each get() call builds a new repository from whatever the providers return then. The
 * companion create() only wraps the providers in a factory and resolves nothing, while
 * createRepository() is the direct constructor path for when the instances are already in hand.
 */
package storage4

import annotations.MethodMarker
import app.files4.FileSaver
import app.locale2.LanguageStore
import javax.inject.Provider
import dagger.internal.Factory
import feature.uri.UriResolver
import user.storage.PersistenceDataSource

class StorageRepositoryFactory(
    private val persistenceDataSourceProvider: Provider<PersistenceDataSource>,
    private val fileDataSourceProvider: Provider<FileSaver>,
    private val languageRepositoryProvider: Provider<LanguageStore>,
    private val legacyContactsRepositoryProvider: Provider<UriResolver>
) :
    Factory<StorageRepositoryImpl> {
    /**
     * Resolves the four providers in constructor order and passes the results straight through;
     * nothing is cached here.
     */
    override fun get(): StorageRepositoryImpl {
        return createRepository(
            persistenceDataSourceProvider.get(),
            fileDataSourceProvider.get(),
            languageRepositoryProvider.get(),
            legacyContactsRepositoryProvider.get()
        )
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            persistenceDataSourceProvider: Provider<PersistenceDataSource>, fileDataSourceProvider: Provider<FileSaver>,
            languageRepositoryProvider: Provider<LanguageStore>,
            legacyContactsRepositoryProvider: Provider<UriResolver>
        ): StorageRepositoryFactory {
            return StorageRepositoryFactory(
                persistenceDataSourceProvider,
                fileDataSourceProvider,
                languageRepositoryProvider,
                legacyContactsRepositoryProvider
            )
        }

        /**
         * Argument order matches the StorageRepositoryImpl constructor exactly.
         */
        @MethodMarker
        fun createRepository(
            persistenceDataSource: PersistenceDataSource, fileDataSource: FileSaver, languageRepository: LanguageStore,
            legacyPersistedContactsRepository: UriResolver
        ): StorageRepositoryImpl {
            return StorageRepositoryImpl(
                persistenceDataSource, fileDataSource, languageRepository,
                legacyPersistedContactsRepository
            )
        }
    }
}
