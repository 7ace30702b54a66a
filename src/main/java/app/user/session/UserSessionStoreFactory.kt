/*
 * Implements a Dagger factory for UserSessionStore. Each get call pulls a value from each of the
 * six providers in constructor order and builds a new store through newInstance. create wraps the
 * providers into a factory, and newInstance calls the constructor directly. JvmStatic exposes both
 * as static methods to Java callers.
 */
package app.user.session

import javax.inject.Provider

import dagger.internal.Factory

import annotations.MethodMarker

import app.cache2.CacheStore
import app.config.SettingsStore
import app.featureflag.FeatureFlagReader

import persistence.PersistedUserDao
import persistence.UserImageDao

import user.data.UserIdDataSource

public class UserSessionStoreFactory(
  private val dataRepositoryProvider: Provider<CacheStore>,
  private val persistedUserDaoProvider: Provider<PersistedUserDao>,
  private val userImageDaoProvider: Provider<UserImageDao>,
  private val userIdDataSourceProvider: Provider<UserIdDataSource>,
  private val staticAppConfigProvider: Provider<SettingsStore>,
  private val staticFeatureFlagsProvider: Provider<FeatureFlagReader>,
) : Factory<UserSessionStore> {
  /**
   * Each provider's get runs on every call, so whether a dependency is shared is decided by its
   * provider, not here; the argument order must match the constructor.
   */
  override fun `get`(): UserSessionStore = newInstance(dataRepositoryProvider.`get`(),
      persistedUserDaoProvider.`get`(), userImageDaoProvider.`get`(),
      userIdDataSourceProvider.`get`(), staticAppConfigProvider.`get`(),
      staticFeatureFlagsProvider.`get`())

  public companion object {
    @JvmStatic
    @MethodMarker
    public fun create(
      dataRepositoryProvider: Provider<CacheStore>,
      persistedUserDaoProvider: Provider<PersistedUserDao>,
      userImageDaoProvider: Provider<UserImageDao>,
      userIdDataSourceProvider: Provider<UserIdDataSource>,
      staticAppConfigProvider: Provider<SettingsStore>,
      staticFeatureFlagsProvider: Provider<FeatureFlagReader>,
    ): UserSessionStoreFactory = UserSessionStoreFactory(dataRepositoryProvider,
        persistedUserDaoProvider, userImageDaoProvider, userIdDataSourceProvider,
        staticAppConfigProvider, staticFeatureFlagsProvider)

    // Builds a store from dependencies the caller already holds, without going through providers.
    @JvmStatic
    @MethodMarker
    public fun newInstance(
      dataRepository: CacheStore,
      daoPersistedUser: PersistedUserDao,
      daoUserImage: UserImageDao,
      userIdDataSource: UserIdDataSource,
      staticAppConfig: SettingsStore,
      staticFeatureFlags: FeatureFlagReader,
    ): UserSessionStore = UserSessionStore(dataRepository, daoPersistedUser, daoUserImage,
        userIdDataSource, staticAppConfig, staticFeatureFlags)
  }
}
