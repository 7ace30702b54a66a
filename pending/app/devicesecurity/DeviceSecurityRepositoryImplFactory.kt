/*
 * Builds DeviceSecurityRepositoryImpl for dependency injection from four providers. get resolves
 * each provider and passes the results to createDeviceSecurityRepositoryImpl, while create only
 * wraps the providers in a new factory. The factory keeps no instance, so each get call asks every
 * provider again and returns a new repository; sharing one repository has to come from the scope
 * around it.
 */
package app.devicesecurity

import annotations.MethodMarker
import app.cache2.CacheStore
import dagger.internal.Factory
import javax.inject.Provider

public class DeviceSecurityRepositoryImplFactory(
  private val blacklistDataSourceProvider: Provider<BlacklistedPackagesSource>,
  private val blacklistMapperProvider: Provider<InstalledAppsMatcher>,
  private val dataRepositoryProvider: Provider<CacheStore>,
  private val installedAppsLocalDataSourceProvider: Provider<InstalledAppsLocalDataSource>,
) : Factory<DeviceSecurityRepositoryImpl> {
  /**
   * Providers are resolved in constructor order: blacklist source, matcher, cache store, then the
   * installed-app source.
   */
  override fun `get`(): DeviceSecurityRepositoryImpl =
      createDeviceSecurityRepositoryImpl(blacklistDataSourceProvider.`get`(),
          blacklistMapperProvider.`get`(), dataRepositoryProvider.`get`(),
          installedAppsLocalDataSourceProvider.`get`())

  public companion object {
    // Stores the providers without resolving any of them; they are first called when get runs.
    @MethodMarker
    @JvmStatic
    public fun create(blacklistDataSource: Provider<BlacklistedPackagesSource>,
                      blacklistMapper: Provider<InstalledAppsMatcher>,
                      dataRepository: Provider<CacheStore>,
                      installedAppsLocalDataSource: Provider<InstalledAppsLocalDataSource>):
        DeviceSecurityRepositoryImplFactory = DeviceSecurityRepositoryImplFactory(blacklistDataSource,
        blacklistMapper, dataRepository, installedAppsLocalDataSource)

    // Plain constructor call that get delegates to, so both paths wire the four dependencies in
    // the same order.
    @MethodMarker
    @JvmStatic
    public fun createDeviceSecurityRepositoryImpl(blacklistDataSource: BlacklistedPackagesSource,
                                                  blacklistMapper: InstalledAppsMatcher,
                                                  dataRepository: CacheStore,
                                                  installedAppsLocalDataSource: InstalledAppsLocalDataSource):
        DeviceSecurityRepositoryImpl = DeviceSecurityRepositoryImpl(blacklistDataSource,
        blacklistMapper, dataRepository, installedAppsLocalDataSource)
  }
}
