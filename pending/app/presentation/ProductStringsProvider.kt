/*
 * A Dagger Factory builds ProductStringsDelegate from three injected providers. Each get() call
 * pulls current values from the providers and constructs a new delegate through the companion's
 * createInstance.
 */
package app.presentation

import dagger.internal.Factory
import javax.inject.Provider
import app.poland.session.PolandSessionState
import app.resources5.LocalizedStrings
import currency.format.LegacyConfig

class ProductStringsProvider(
    private val stringLoaderProvider: Provider<LocalizedStrings>,
    private val legacyConfigProvider: Provider<LegacyConfig>,
    private val sessionProvider: Provider<PolandSessionState>
) : Factory<ProductStringsDelegate> {
    /**
     * The providers are read on every call, and the arguments are passed in constructor order:
     * strings, config, session.
     */
    override fun get(): ProductStringsDelegate {
        return ProductStringsFactory.createInstance(
            stringLoaderProvider.get(),
            legacyConfigProvider.get(),
            sessionProvider.get()
        )
    }
    /**
     * The JvmStatic entry points let Java callers create either the factory or a delegate without
     * an instance.
     */
    companion object ProductStringsFactory {
        @JvmStatic
        fun createProvider(
            stringLoader: Provider<LocalizedStrings>,
            legacyConfig: Provider<LegacyConfig>,
            session: Provider<PolandSessionState>
        ): ProductStringsProvider =
            ProductStringsProvider(stringLoader, legacyConfig, session)
    
        @JvmStatic
        fun createInstance(
            stringLoader: LocalizedStrings,
            legacyConfig: LegacyConfig,
            session: PolandSessionState
        ): ProductStringsDelegate =
            ProductStringsDelegate(stringLoader, legacyConfig, session)
    }
}
