/*
 * Dagger factory for BelsaFenModelMapper. The get method resolves the currency options provider
 * and builds a new mapper on every call, and create wraps a provider into a factory.
 */
package belsafen.model

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import currency.format.CurrencyFormatOptions

class BelsaFenModelMapperFactory(
    private val coreConfig:Provider<CurrencyFormatOptions>,
) : Factory<BelsaFenModelMapper> {
    override fun get(): BelsaFenModelMapper {
        // A new mapper is built per call, with options resolved at that moment.
        return newInstance(coreConfig.get())
    }
    companion object {
        @JvmStatic
        @MethodMarker
        fun newInstance(coreConfig: CurrencyFormatOptions): BelsaFenModelMapper = BelsaFenModelMapper(
            coreConfig
        )

        /**
         * Stores the provider without resolving it.
         */
        @JvmStatic
        @MethodMarker
        fun create(coreConfig:Provider<CurrencyFormatOptions>): BelsaFenModelMapperFactory = BelsaFenModelMapperFactory(
            coreConfig
        )
    }
}
