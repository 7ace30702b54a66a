/*
 * Dagger factory for the data source. get() resolves the CacheStore provider and passes it to
 * newInstance, which calls the constructor. create() only wraps the provider.
 */
package zo.lorroren

import app.cache2.CacheStore
import javax.inject.Provider
import dagger.internal.Factory

public class LorroRenOfferParamsDataSourceFactory(
  private val dataRepository: Provider<CacheStore>,
) : Factory<LorroRenOfferParamsDataSource> {
  /**
   * The store is fetched again on each call, so sharing depends on the provider's binding.
   */
  override public fun `get`(): LorroRenOfferParamsDataSource =
      newInstance(dataRepository = dataRepository.get())

  public companion object {
    @JvmStatic
    public fun create(dataRepository: Provider<CacheStore>):
        LorroRenOfferParamsDataSourceFactory =
        LorroRenOfferParamsDataSourceFactory(dataRepository)

    @JvmStatic
    public fun newInstance(dataRepository: CacheStore): LorroRenOfferParamsDataSource =
        LorroRenOfferParamsDataSource(dataRepository)
  }
}
