/*
 * Dagger factory for UnfoldedProductBasketLocalDataSource. create keeps the CacheStore provider;
 * get resolves it and passes it to newInstance, which calls the constructor.
 */
package app.mybusiness.mapper

import app.cache2.CacheStore
import dagger.internal.Factory
import javax.inject.Provider

public class UnfoldedProductBasketLocalDataSource_Factory(
  private val dataRepository: Provider<CacheStore>,
) : Factory<UnfoldedProductBasketLocalDataSource> {
  public override fun `get`(): UnfoldedProductBasketLocalDataSource =
      UnfoldedProductBasketLocalDataSource_Factory.newInstance(dataRepository.get())

  public companion object {
    @JvmStatic
    public fun create(dataRepository: Provider<CacheStore>):
        UnfoldedProductBasketLocalDataSource_Factory =
        UnfoldedProductBasketLocalDataSource_Factory(dataRepository)

    @JvmStatic
    public fun newInstance(dataRepository: CacheStore): UnfoldedProductBasketLocalDataSource =
        UnfoldedProductBasketLocalDataSource(dataRepository)
  }
}
