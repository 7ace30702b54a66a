/*
 * Supplies the CacheStore built from version info, a VolatileDataSource and a
 * PersistenceDataSource. get() reads the three providers in that order and passes the values to
 * provideVersionRepository. That method delegates to ProvidersModule.provideVersionRepository,
 * which creates a CacheStoreImpl. No instance is kept here, so each get() runs the module method
 * again.
 */
package app.api.services

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.version.VersionInfoDTO
import datasource.PersistenceDataSource
import datasource.VolatileDataSource
import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2

public class VersionRepositoryProvider(
  private val versionInfoProvider: Provider<VersionInfoDTO>,
  private val volatileDataSourceProvider: Provider<VolatileDataSource>,
  private val persistenceDataSourceProvider: Provider<PersistenceDataSource>,
) : Factory<CacheStore> {
  override fun `get`(): CacheStore = VersionRepositoryFactory.provideVersionRepository(versionInfoProvider.`get`(),
      volatileDataSourceProvider.`get`(), persistenceDataSourceProvider.`get`())

  public companion object VersionRepositoryFactory {
    @JvmStatic
    public fun create(
      versionInfoProvider: Provider<VersionInfoDTO>,
      volatileDataSourceProvider: Provider<VolatileDataSource>,
      persistenceDataSourceProvider: Provider<PersistenceDataSource>,
    ): VersionRepositoryProvider = VersionRepositoryProvider(versionInfoProvider,
        volatileDataSourceProvider, persistenceDataSourceProvider)

    @JvmStatic
    public fun provideVersionRepository(
      versionInfoDTO: VersionInfoDTO,
      volatileDataSource: VolatileDataSource,
      persistenceDataSource: PersistenceDataSource,
    ): CacheStore = Preconditions2.checkNotNull(ProvidersModule.provideVersionRepository(versionInfoDTO,
        volatileDataSource, persistenceDataSource), "Cannot return null from a non-@Nullable @Provides method")
  }
}
