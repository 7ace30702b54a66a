/*
 * Dagger factory for BriteVioHandler: it holds a provider for each constructor dependency and
 * resolves them when asked for an instance. `create` wraps the providers, and `newInstance` builds
 * the handler directly from resolved values.
 */
package loans.navigation

import dagger.internal.Factory
import app.featureflag.FeatureFlagReader
import javax.inject.Provider
import app.store.Store
import app.resources5.LocalizedStrings

class BriteVioHandlerFactory(
    private val stringLoader: Provider<LocalizedStrings>,
    private val sharedDataInterface: Provider<Store>,
    private val staticFeatureFlags: Provider<FeatureFlagReader>
) : Factory<BriteVioHandler> {
    /**
     * Resolves all three providers on each call and builds a new handler, so any reuse has to come
     * from the scope of the binding.
     */
    override fun get(): BriteVioHandler {
        return newInstance(stringLoader.get(), sharedDataInterface.get(), staticFeatureFlags.get())
    }

    companion object {
        @JvmStatic
        fun create(
            stringLoader: Provider<LocalizedStrings>,
            sharedDataInterface: Provider<Store>,
            staticFeatureFlags: Provider<FeatureFlagReader>
        ): BriteVioHandlerFactory {
            // Keeps the providers unresolved; nothing is fetched until `get` is called.
            return BriteVioHandlerFactory(stringLoader, sharedDataInterface, staticFeatureFlags)
        }

        @JvmStatic
        fun newInstance(
            stringLoader: LocalizedStrings,
            sharedDataInterface: Store,
            staticFeatureFlags: FeatureFlagReader
        ): BriteVioHandler {
            // Argument order must match the BriteVioHandler constructor: strings, store, then
            // flags.
            return BriteVioHandler(stringLoader, sharedDataInterface, staticFeatureFlags)
        }
    }
}
