/*
 * Dagger factory for SelectedGartaZaWebViewActionStore: create wraps the CacheStore provider, and
 * newInstance calls the constructor directly, which is the path get() takes too.
 */
package app.zenvevel.state

import app.cache2.CacheStore
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Each get() builds a new SelectedGartaZaWebViewActionStore from the CacheStore the provider
 * gives at that moment.
 */
public class SelectedGartaZaWebViewActionStore_Factory(
  private val dataRepositoryProvider: Provider<CacheStore>,
) : Factory<SelectedGartaZaWebViewActionStore> {
  /**
   * The provider is read on every call, so two stores share a CacheStore only if the provider
   * returns the same one.
   */
  public override fun `get`(): SelectedGartaZaWebViewActionStore =
      newInstance(dataRepositoryProvider.get())

  public companion object {
    @JvmStatic
    public fun create(dataRepositoryProvider: Provider<CacheStore>):
        SelectedGartaZaWebViewActionStore_Factory =
        SelectedGartaZaWebViewActionStore_Factory(dataRepositoryProvider)

    @JvmStatic
    public fun newInstance(dataRepository: CacheStore): SelectedGartaZaWebViewActionStore =
        SelectedGartaZaWebViewActionStore(dataRepository)
  }
}
