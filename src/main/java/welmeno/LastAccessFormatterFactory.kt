/*
 * Dagger factory for LastAccessFormatter. The create method wraps the two providers, and each get
 * reads a TimeManager and a string loader from them and hands both to newInstance, which calls the
 * constructor directly. The newInstance method can also be used without providers when both
 * dependencies are already at hand.
 */
package welmeno

import app.resources5.LocalizedStrings as StringLoader
import dagger.internal.Factory
import com.calnono.one.domain.common.manager.datetime.TimeManager
import javax.inject.Provider

class LastAccessFormatterFactory(
  private val timeManagerProvider: Provider<TimeManager>,
  private val stringLoaderProvider: Provider<StringLoader>
) : Factory<LastAccessFormatter> {
  override fun get(): LastAccessFormatter =
      newInstance(timeManagerProvider.get(), stringLoaderProvider.get())

  public companion object {
    @JvmStatic
    public fun create(timeManagerProvider: Provider<TimeManager>,
        stringLoaderProvider: Provider<StringLoader>): LastAccessFormatterFactory =
        LastAccessFormatterFactory(timeManagerProvider, stringLoaderProvider)

    @JvmStatic
    public fun newInstance(timeManager: TimeManager, stringLoader: StringLoader):
        LastAccessFormatter = LastAccessFormatter(timeManager, stringLoader)
  }
}
