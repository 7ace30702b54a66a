/*
 * Dagger factory for DorsaVikDataSource. create keeps the CacheStore provider, and get resolves it
 * on each call.
 */
package dorsavik

import annotations.MethodMarker
import app.cache2.CacheStore

public class DorsaVikDataSourceFactory(
  private val dataRepository: javax.inject.Provider<CacheStore>,
) : dagger.internal.Factory<DorsaVikDataSource> {
  /**
   * Each call builds a new DorsaVikDataSource around the current dataRepository value.
   */
  public override fun `get`(): DorsaVikDataSource = newInstance(dataRepository.`get`())

  public companion object {
    // Entry point that wraps a given CacheStore provider in a factory.
    @JvmStatic
    @MethodMarker
    public fun create(dataRepository: javax.inject.Provider<CacheStore>): DorsaVikDataSourceFactory =
        DorsaVikDataSourceFactory(dataRepository)

    // Constructs the data source straight from a store, with no provider lookup.
    @JvmStatic
    @MethodMarker
    public fun newInstance(dataRepository: CacheStore): DorsaVikDataSource =
        DorsaVikDataSource(dataRepository)
  }
}
