/*
 * Dagger-style Factory. Each get() reads CurrencyFormatOptions from the provider again and builds
 * a new BelsaFenMapper, so nothing is cached between calls.
 */
package charity

import currency.format.CurrencyFormatOptions
import javax.inject.Provider
import dagger.internal.Factory

class BelsaFenMapperProvider(
    private val coreConfig: Provider<CurrencyFormatOptions>
) : Factory<BelsaFenMapper> {

    override fun get(): BelsaFenMapper = newInstance(coreConfig.get())

    companion object {
        @JvmStatic
        fun create(coreConfig: Provider<CurrencyFormatOptions>): BelsaFenMapperProvider =
            BelsaFenMapperProvider(coreConfig)

        // Builds from a value already resolved, without going through the Provider.
        @JvmStatic
        fun newInstance(coreConfig: CurrencyFormatOptions): BelsaFenMapper {
            return BelsaFenMapper(coreConfig)
        }
    }
}
