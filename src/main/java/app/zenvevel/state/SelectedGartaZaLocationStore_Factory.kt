/*
 * Dagger factory for SelectedGartaZaLocationStore: create wraps the CacheStore provider, and both
 * get() and outside callers build the store through newInstance, which just calls the constructor.
 */
package app.zenvevel.state

import app.cache2.CacheStore
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Each get() builds a new SelectedGartaZaLocationStore from the CacheStore the provider gives at
 * that moment.
 */
public class SelectedGartaZaLocationStore_Factory(
  private val dataRepositoryProvider: Provider<CacheStore>,
) : Factory<SelectedGartaZaLocationStore> {
  /**
   * Reads the provider again on each call and keeps no reference to the store it returns.
   */
  public override fun `get`(): SelectedGartaZaLocationStore =
      newInstance(dataRepositoryProvider.get())

  public companion object {
    @JvmStatic
    public fun create(dataRepositoryProvider: Provider<CacheStore>):
        SelectedGartaZaLocationStore_Factory =
        SelectedGartaZaLocationStore_Factory(dataRepositoryProvider)

    @JvmStatic
    public fun newInstance(dataRepository: CacheStore): SelectedGartaZaLocationStore =
        SelectedGartaZaLocationStore(dataRepository)
  }
}
