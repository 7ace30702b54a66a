/*
 * Dagger Factory for UserImageDao. get pulls a PfmDatabaseHelper from the provider on every call
 * and constructs a fresh DAO through provideUserImageDao. create merely wraps the given provider
 * in a new factory.
 */
package persistence

import annotations.MethodMarker
import app.database.PfmDatabaseHelper
import dagger.internal.Factory
import javax.inject.Provider

class UserImageDaoFactory(
  private val persistenceDatabaseHelperProvider: Provider<PfmDatabaseHelper>
) : Factory<UserImageDao> {
  override fun get(): UserImageDao = provideUserImageDao(persistenceDatabaseHelperProvider.get())

  companion object {
    @JvmStatic
    @MethodMarker
    fun create(persistenceDatabaseHelperProvider: Provider<PfmDatabaseHelper>): UserImageDaoFactory
        = UserImageDaoFactory(persistenceDatabaseHelperProvider)

    @MethodMarker
    fun provideUserImageDao(persistenceDatabaseHelper: PfmDatabaseHelper): UserImageDao =
        UserImageDao(persistenceDatabaseHelper)
  }
}
