package dorsavik

import android.content.Context
import annotations.MethodMarker
import app.cache2.CacheStore

@Suppress("LocalVariableName", "ClassName")
public class CacheClearerFactory(
  private val context: L20.a_2<Context>,
  private val dataRepository: L20.a_2<CacheStore>,
) : aW.e_2<CacheClearer> {
  /**
   * Builds a new CacheClearer on every call, reading both dependencies each time.
   */
  public override fun `get`(): CacheClearer = newInstance(context.`get`(), dataRepository.`get`())

  public companion object {
    @JvmStatic
    @MethodMarker
    public fun create(context: L20.a_2<Context>, dataRepository: L20.a_2<CacheStore>):
        CacheClearerFactory = CacheClearerFactory(context, dataRepository)

    // Direct construction from plain values; get delegates here.
    @JvmStatic
    @MethodMarker
    public fun newInstance(context: Context, dataRepository: CacheStore): CacheClearer =
        CacheClearer(context, dataRepository)
  }
}
