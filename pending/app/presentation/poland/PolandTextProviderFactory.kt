/*
 * Dagger-style factory for PolandTextProvider. create wraps the two providers, get asks both
 * providers on every call and hands the results to newInstance, and newInstance calls the
 * constructor directly.
 */
package app.presentation.poland

import dagger.internal.Factory
import annotations.MethodMarker
import app.resources5.LocalizedStrings
import currency.format.CurrencyFormatOptions
import javax.inject.Provider

class PolandTextProviderFactory(
    private val stringLoader: Provider<LocalizedStrings>,
    private val coreConfig: Provider<CurrencyFormatOptions>,
) : Factory<PolandTextProvider> {

    /**
     * Each get call builds a new PolandTextProvider.
     */
    override fun get(): PolandTextProvider =
        newInstance(
            stringLoader = stringLoader.get(),
            coreConfig = coreConfig.get(),
        )

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            stringLoader: Provider<LocalizedStrings>,
            coreConfig: Provider<CurrencyFormatOptions>,
        ): PolandTextProviderFactory {
            return PolandTextProviderFactory(
                stringLoader = stringLoader,
                coreConfig = coreConfig,
            )
        }

        // Lets callers that already hold both dependencies build the provider without any
        // Provider.
        @JvmStatic
        @MethodMarker
        fun newInstance(
            stringLoader: LocalizedStrings,
            coreConfig: CurrencyFormatOptions,
        ): PolandTextProvider {
            return PolandTextProvider(
                stringLoader = stringLoader,
                coreConfig = coreConfig,
            )
        }
    }
}
