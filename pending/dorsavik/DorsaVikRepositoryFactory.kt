package dorsavik

import annotations.MethodMarker

public class DorsaVikRepositoryFactory(
  private val dataSource: L20.a_2<DorsaVikDataSource>,
) : aW.e_2<DorsaVikRepository> {
  /**
   * Builds a new DorsaVikRepository per call from the current dataSource value.
   */
  public override fun `get`(): DorsaVikRepository = newInstance(dataSource.`get`())

  public companion object {
    @JvmStatic
    @MethodMarker
    public fun create(dataSource: L20.a_2<DorsaVikDataSource>):
        DorsaVikRepositoryFactory = DorsaVikRepositoryFactory(dataSource)

    // Plain constructor call; get delegates here.
    @JvmStatic
    @MethodMarker
    public fun newInstance(dorsaVikTypeDataSource: DorsaVikDataSource):
        DorsaVikRepository = DorsaVikRepository(dorsaVikTypeDataSource)
  }
}
