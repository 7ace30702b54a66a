/*
 * Supplies CookiesStorageImpl to Dagger: get() resolves the CacheStore provider on each call and
 * passes it to newInstance, which calls the constructor, while create only wraps the provider.
 */
package cookies

import app.cache2.CacheStore
import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker

class CookiesStorageFactory(
  private val dataRepository: Provider<CacheStore>,
) : Factory<CookiesStorageImpl> {
  override fun get(): CookiesStorageImpl =
      newInstance(dataRepository.get(),)

  companion object {
    @JvmStatic
    @MethodMarker
    fun create(dataRepository: Provider<CacheStore>): CookiesStorageFactory =
        CookiesStorageFactory(dataRepository)

    @MethodMarker
    fun newInstance(dataRepository: CacheStore): CookiesStorageImpl =
        CookiesStorageImpl(dataRepository)
  }
}
