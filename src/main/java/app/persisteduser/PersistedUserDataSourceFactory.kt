/*
 * Dagger factory that builds a PersistedUserStorage around a PersistedUserDbHelper taken from the
 * injected provider; the companion can create the factory or the storage directly.
 */
package app.persisteduser

import javax.inject.Provider
import annotations.MethodMarker
import dagger.internal.Factory
import com.calnono.one.pl.data.feature.user.persisted.db.PersistedUserStorage

class PersistedUserDataSourceFactory(
    private val dbHelperProvider: Provider<PersistedUserDbHelper>
) : Factory<PersistedUserStorage> {

    /**
     * The provider is asked for a helper on each call, and each call builds a new storage object.
     */
    override fun get(): PersistedUserStorage = createDataSource(dbHelperProvider.get())

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(dbHelperProvider: Provider<PersistedUserDbHelper>) =
            PersistedUserDataSourceFactory(dbHelperProvider)

        @MethodMarker
        fun createDataSource(dbHelper: PersistedUserDbHelper) =
            PersistedUserStorage(dbHelper)
    }
}
