/*
 * Dagger Factory that builds a PersistedUserDao from a Provider of PfmDatabaseHelper. get resolves
 * the helper from the provider on every call and passes it to providePersistedUserDao, so each
 * call yields a new DAO instance. create only wraps the given provider in a new factory.
 */
package persistence

import annotations.MethodMarker
import app.database.PfmDatabaseHelper
import dagger.internal.Factory
import javax.inject.Provider

class PersistedUserDaoFactory(
  private val persistenceDatabaseHelperProvider: Provider<PfmDatabaseHelper>
) : Factory<PersistedUserDao> {
  override fun get(): PersistedUserDao =
      providePersistedUserDao(persistenceDatabaseHelperProvider.get())

  companion object {
    @JvmStatic
    @MethodMarker
    fun create(persistenceDatabaseHelperProvider: Provider<PfmDatabaseHelper>):
        PersistedUserDaoFactory =
        PersistedUserDaoFactory(persistenceDatabaseHelperProvider)

    @MethodMarker
    fun providePersistedUserDao(persistenceDatabaseHelper: PfmDatabaseHelper): PersistedUserDao =
        PersistedUserDao(persistenceDatabaseHelper)
  }
}
