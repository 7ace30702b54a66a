/*
 * Dagger factory for DorsaVikRepository. create keeps a DorsaVikDataSource provider, and get
 * resolves it on each call and passes it to newInstance.
 */
package dorsavik

import annotations.MethodMarker

public class DorsaVikRepositoryFactory(
  private val dataSource: javax.inject.Provider<DorsaVikDataSource>,
) : dagger.internal.Factory<DorsaVikRepository> {
  /**
   * Builds a new DorsaVikRepository per call from the current dataSource value.
   */
  public override fun `get`(): DorsaVikRepository = newInstance(dataSource.`get`())

  public companion object {
    @JvmStatic
    @MethodMarker
    public fun create(dataSource: javax.inject.Provider<DorsaVikDataSource>):
        DorsaVikRepositoryFactory = DorsaVikRepositoryFactory(dataSource)

    // Takes a ready data source. The parameter name differs from the dataSource field, but it
    // plays the same role.
    @JvmStatic
    @MethodMarker
    public fun newInstance(dorsaVikTypeDataSource: DorsaVikDataSource):
        DorsaVikRepository = DorsaVikRepository(dorsaVikTypeDataSource)
  }
}
