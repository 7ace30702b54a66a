/*
 * Builds LoginStateDataSource for dependency injection, taking its CacheStore either from a
 * Provider or directly.
 */
package loginstate

import app.cache2.CacheStore
import dagger.internal.Factory
import javax.inject.Provider

class LoginStateDataSourceFactory(private val dataRepositoryProvider: Provider<CacheStore>): Factory<LoginStateDataSource> {
  /**
   * Reads the provider on every call and returns a new data source, with no caching here.
   */
  override fun get(): LoginStateDataSource = provide(dataRepositoryProvider.get())

  companion object {
    @JvmStatic
    fun create(dataRepository: Provider<CacheStore>): LoginStateDataSourceFactory =
        LoginStateDataSourceFactory(dataRepository)

    @JvmStatic
    fun provide(dataRepository: CacheStore): LoginStateDataSource =
        LoginStateDataSource(dataRepository)
  }
}
