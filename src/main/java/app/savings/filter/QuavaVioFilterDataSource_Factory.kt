/*
 * Dagger factory for QuavaVioFilterDataSource: create wraps a Provider<CacheStore> in a factory,
 * and newInstance calls the constructor directly, which is also the path get() takes.
 */
package app.savings.filter

import app.cache2.CacheStore
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Each get() builds a new QuavaVioFilterDataSource from the CacheStore the provider gives at
 * that moment.
 */
public class QuavaVioFilterDataSource_Factory(
  private val dataRepositoryProvider: Provider<CacheStore>,
) : Factory<QuavaVioFilterDataSource> {
  /**
   * The provider is read on every call, so whether two data sources share a CacheStore depends on
   * what that provider returns.
   */
  public override fun `get`(): QuavaVioFilterDataSource =
      newInstance(dataRepositoryProvider.get())

  public companion object {
    @JvmStatic
    public fun create(dataRepositoryProvider: Provider<CacheStore>):
        QuavaVioFilterDataSource_Factory = QuavaVioFilterDataSource_Factory(dataRepositoryProvider)

    @JvmStatic
    public fun newInstance(dataRepository: CacheStore): QuavaVioFilterDataSource =
        QuavaVioFilterDataSource(dataRepository)
  }
}
