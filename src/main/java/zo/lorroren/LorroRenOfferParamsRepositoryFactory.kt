/*
 * Dagger factory for the repository. get() resolves the data source provider and hands the
 * instance to newInstance, which calls the constructor. create() only wraps the provider.
 */
package zo.lorroren

import javax.inject.Provider
import dagger.internal.Factory

public class LorroRenOfferParamsRepositoryFactory(
  private val lorroRenOfferParamsDataSource: Provider<LorroRenOfferParamsDataSource>,
) : Factory<LorroRenOfferParamsRepository> {
  /**
   * The data source comes from the provider on each call, so whether repositories share one
   * depends on that provider.
   */
  override public fun `get`(): LorroRenOfferParamsRepository = newInstance(lorroRenOfferParamsDataSource =
      lorroRenOfferParamsDataSource.get())

  public companion object {
    @JvmStatic
    public fun create(lorroRenOfferParamsDataSource: Provider<LorroRenOfferParamsDataSource>):
        LorroRenOfferParamsRepositoryFactory =
        LorroRenOfferParamsRepositoryFactory(lorroRenOfferParamsDataSource)

    @JvmStatic
    public fun newInstance(lorroRenOfferParamsDataSource: LorroRenOfferParamsDataSource):
        LorroRenOfferParamsRepository = LorroRenOfferParamsRepository(lorroRenOfferParamsDataSource)
  }
}
