/*
 * Dagger-style factory that builds DeepLinkNavigationProvider from three providers. create only
 * stores the providers. Each get call reads them at that moment and passes the values to
 * newInstance, which calls the constructor directly. get builds a fresh object on every call, so
 * any single-instance scoping must come from whatever holds this factory.
 */
package navigation.handlers

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import app.navigation.deeplink2.DeepLinkNavigationContract
import app.navigation23.NavigationResolver
import com.calnono.one.domain.common.navigation.DeepLinkIntentKeys

class DeepLinkNavigationProviderFactory(
    private val navigationFinderProvider: Provider<NavigationResolver>,
    private val deepLinkIntentKeysProvider: Provider<DeepLinkIntentKeys>,
    private val featureParsersProvider: Provider<Set<DeepLinkNavigationContract>>
) : Factory<DeepLinkNavigationProvider> {
    override fun get(): DeepLinkNavigationProvider =
        newInstance(
            navigationFinderProvider.get(),
            deepLinkIntentKeysProvider.get(),
            featureParsersProvider.get()
        )

    companion object {
        // JvmStatic lets Java call create without going through Companion, while newInstance lacks
        // it.
        @JvmStatic
        @MethodMarker
        fun create(
            navigationFinderProvider: Provider<NavigationResolver>,
            deepLinkIntentKeysProvider: Provider<DeepLinkIntentKeys>,
            featureParsersProvider: Provider<Set<DeepLinkNavigationContract>>
        ): DeepLinkNavigationProviderFactory {
            return DeepLinkNavigationProviderFactory(
                navigationFinderProvider,
                deepLinkIntentKeysProvider,
                featureParsersProvider
            )
        }

        // Bypasses the providers entirely, for callers that already hold the resolved
        // dependencies.
        @MethodMarker
        fun newInstance(
            navigationFinder: NavigationResolver,
            keys: DeepLinkIntentKeys,
            deepLinkIntentParsers: Set<DeepLinkNavigationContract>
        ): DeepLinkNavigationProvider {
            return DeepLinkNavigationProvider(
                navigationFinder,
                keys,
                deepLinkIntentParsers
            )
        }
    }
}
