/*
 * Dagger factory for WebEngineDataStore: get() calls newInstance with the provider's current
 * CacheStore and keeps no instance, so the factory does not itself enforce the class's @Singleton
 * annotation.
 */
package app.zenvevel.state

import app.cache2.CacheStore
import dagger.internal.Factory
import javax.inject.Provider

public class WebEngineDataStore_Factory(
  private val dataRepositoryProvider: Provider<CacheStore>,
) : Factory<WebEngineDataStore> {
  public override fun `get`(): WebEngineDataStore = newInstance(dataRepositoryProvider.get())

  public companion object {
    @JvmStatic
    public fun create(dataRepositoryProvider: Provider<CacheStore>): WebEngineDataStore_Factory =
        WebEngineDataStore_Factory(dataRepositoryProvider)

    @JvmStatic
    public fun newInstance(dataRepository: CacheStore): WebEngineDataStore =
        WebEngineDataStore(dataRepository)
  }
}
