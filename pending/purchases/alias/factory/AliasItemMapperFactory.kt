/*
 * Dagger factory that keeps providers for TimeManager and LocalizedStrings. On each get() it
 * resolves both and builds a new AliasItemMapper through newInstance.
 */
package purchases.alias.factory

import dagger.internal.Factory
import javax.inject.Provider
import app.resources5.LocalizedStrings
import annotations.MethodMarker
import com.calnono.one.domain.common.manager.datetime.TimeManager

public class AliasItemMapperFactory(
  timeManager: Provider<TimeManager>,
  stringLoader: Provider<LocalizedStrings>,
) : Factory<AliasItemMapper> {
  private val timeManager: Provider<TimeManager> = timeManager

  private val stringLoader: Provider<LocalizedStrings> = stringLoader

  override fun `get`(): AliasItemMapper = newInstance(
    timeManager = timeManager.`get`(),
    stringLoader = stringLoader.`get`(),
  )

  public companion object {
    // create only stores the providers; nothing is resolved until get() is called.
    @MethodMarker
    public fun create(timeManager: Provider<TimeManager>, stringLoader: Provider<LocalizedStrings>):
        AliasItemMapperFactory = AliasItemMapperFactory(timeManager, stringLoader)

    @MethodMarker
    public fun newInstance(timeManager: TimeManager, stringLoader: LocalizedStrings): AliasItemMapper
        = AliasItemMapper(timeManager, stringLoader)
  }
}
