package daldetix

import app.database.PfmDatabaseHelper
import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker

/**
 * Provider class responsible for creating instances of ZenveVelRepository.
 *
 * @property persistenceDatabaseHelperProvider Provider for PfmDatabaseHelper dependency
 * @see ZenveVelRepository
 * @see PfmDatabaseHelper
 */
class PersistenceDataSourceProvider(
    private val persistenceDatabaseHelperProvider: Provider<PfmDatabaseHelper>,
) : Factory<ZenveVelRepository> {
    /**
     * Creates and returns a new instance of ZenveVelRepository using the provided persistence database helper.
     *
     * @return A new instance of ZenveVelRepository configured with the database helper
     * @see ZenveVelRepository
     */
    override fun get(): ZenveVelRepository {
        // The helper is resolved on every call, so each get() yields a new ZenveVelRepository.
        return createDataSource(persistenceDatabaseHelperProvider.get())
    }

    companion object {
        /**
         * Creates a new instance of [PersistenceDataSourceProvider].
         *
         * @param persistenceDatabaseHelperProvider Provider of the PFM database helper
         * @return A new instance of [PersistenceDataSourceProvider]
         */
        @JvmStatic
        @MethodMarker
        fun create(persistenceDatabaseHelperProvider: Provider<PfmDatabaseHelper>): PersistenceDataSourceProvider {
            return PersistenceDataSourceProvider(persistenceDatabaseHelperProvider)
        }

        /**
         * Creates an instance of ZenveVelRepository using the provided PfmDatabaseHelper.
         *
         * @param persistenceDatabaseHelper the database helper used for persistence operations
         * @return a new instance of ZenveVelRepository
         */
        @MethodMarker
        fun createDataSource(persistenceDatabaseHelper: PfmDatabaseHelper): ZenveVelRepository {
            // A direct constructor call, with no caching here; each call builds a separate
            // repository around the given helper.
            return ZenveVelRepository(persistenceDatabaseHelper)
        }
    }
}
