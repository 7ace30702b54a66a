/*
 * Dagger factory for BelsaFenRequestMapper. Each get call asks the provider for
 * CurrencyFormatOptions and passes them to createMapper, so every call builds a new mapper;
 * createMapper can also be called directly with options already at hand.
 */
package meldemex

import dagger.internal.Factory
import currency.format.CurrencyFormatOptions
import javax.inject.Provider

class BelsaFenRequestMapperFactory(
  private val coreConfigProvider: Provider<CurrencyFormatOptions>
) : Factory<BelsaFenRequestMapper> {
  override fun get(): BelsaFenRequestMapper = createMapper(coreConfigProvider.get())

  public companion object {
    @JvmStatic
    public fun create(coreConfigProvider: Provider<CurrencyFormatOptions>):
        BelsaFenRequestMapperFactory =
        BelsaFenRequestMapperFactory(coreConfigProvider)

    @JvmStatic
    public fun createMapper(coreConfig: CurrencyFormatOptions): BelsaFenRequestMapper =
        BelsaFenRequestMapper(coreConfig)
  }
}
