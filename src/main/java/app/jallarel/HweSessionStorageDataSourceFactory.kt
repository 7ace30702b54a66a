/*
 * Dagger factory for HweSessionStorageDataSource. create only wraps the CacheStore provider. Each
 * get() asks that provider for a CacheStore and passes it to newInstance, which calls the internal
 * constructor.
 */
package app.jallarel

import annotations.MethodMarker
import app.cache2.CacheStore
import javax.inject.Provider
import dagger.internal.Factory

class HweSessionStorageDataSourceFactory(
  private val dataRepository: Provider<CacheStore>
) : Factory<HweSessionStorageDataSource> {
  public override fun get(): HweSessionStorageDataSource =
      newInstance(dataRepository.get())

  public companion object {
    @MethodMarker
    @JvmStatic
    public fun create(dataRepository: Provider<CacheStore>) =
        HweSessionStorageDataSourceFactory(dataRepository)

    @MethodMarker
    @JvmStatic
    public fun newInstance(dataRepository: CacheStore) =
        HweSessionStorageDataSource(dataRepository)
  }
}
