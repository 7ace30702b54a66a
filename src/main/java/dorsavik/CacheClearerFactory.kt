/*
 * Dagger factory for CacheClearer. create stores the two providers, and each get call pulls a
 * Context and a CacheStore from them and passes both to newInstance.
 */
package dorsavik

import android.content.Context
import annotations.MethodMarker
import app.cache2.CacheStore

@Suppress("LocalVariableName", "ClassName")
public class CacheClearerFactory(
  private val context: javax.inject.Provider<Context>,
  private val dataRepository: javax.inject.Provider<CacheStore>,
) : dagger.internal.Factory<CacheClearer> {
  /**
   * Nothing is cached here, so every call builds a new CacheClearer.
   */
  public override fun `get`(): CacheClearer = newInstance(context.`get`(), dataRepository.`get`())

  public companion object {
    // Entry point that builds a factory over the given providers.
    @JvmStatic
    @MethodMarker
    public fun create(context: javax.inject.Provider<Context>, dataRepository: javax.inject.Provider<CacheStore>):
        CacheClearerFactory = CacheClearerFactory(context, dataRepository)

    // Builds directly from ready values, with no provider lookup.
    @JvmStatic
    @MethodMarker
    public fun newInstance(context: Context, dataRepository: CacheStore): CacheClearer =
        CacheClearer(context, dataRepository)
  }
}
