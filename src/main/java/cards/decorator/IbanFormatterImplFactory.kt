/*
 * Dagger factory for IbanFormatterImpl. It keeps a provider instead of a LocalizedStrings
 * instance, so every get asks the provider again and builds a new formatter. The companion's
 * createFactory wraps a provider, and createFormatter builds a formatter directly from a ready
 * instance.
 */
package cards.decorator

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import cards.decorator.IbanFormatter.IbanFormatterImpl
import dagger.internal.Factory
import javax.inject.Provider

public class IbanFormatterImplFactory(
  private val stringLoaderProvider: Provider<LocalizedStrings>,
) : Factory<IbanFormatterImpl> {
  override fun `get`(): IbanFormatterImpl =
      createFormatter(stringLoaderProvider.`get`())

  public companion object {
    @JvmStatic
    @MethodMarker
    public fun createFactory(stringLoaderProvider: Provider<LocalizedStrings>):
        IbanFormatterImplFactory = IbanFormatterImplFactory(stringLoaderProvider)

    @MethodMarker
    public fun createFormatter(stringLoader: LocalizedStrings): IbanFormatterImpl =
        IbanFormatterImpl(stringLoader)
  }
}
