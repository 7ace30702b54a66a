/*
 * Dagger factory for BillsNavigationOptionsProvider. create stores the two providers, get resolves
 * them, and newInstance calls the constructor with the resolved values.
 */
package app.navigation21

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import app.navigation23.NavigationInterpreter
import dorremex.DorreMexRepository

class BillsNavigationOptionsProviderFactory(
    private val navigationInterpreter: Provider<NavigationInterpreter>,
    private val dorreMexRepository: Provider<DorreMexRepository>,
) : Factory<BillsNavigationOptionsProvider> {

    override fun get(): BillsNavigationOptionsProvider {
        // Each call reads both providers again and returns a new provider object. Nothing is
        // cached in the factory.
        return newInstance(
            navigationInterpreter.get(),
            dorreMexRepository.get(),
        )
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            navigationInterpreter: Provider<NavigationInterpreter>,
            dorreMexRepository: Provider<DorreMexRepository>,
        ): BillsNavigationOptionsProviderFactory {
            // No provider is read when the factory is created, so dependencies are resolved only
            // when get runs.
            return BillsNavigationOptionsProviderFactory(
                navigationInterpreter,
                dorreMexRepository,
            )
        }

        @MethodMarker
        fun newInstance(
            navigationInterpreter: NavigationInterpreter,
            dorreMexRepository: DorreMexRepository,
        ): BillsNavigationOptionsProvider {
            // Skips providers, so a caller that already holds both dependencies can build the
            // options provider directly.
            return BillsNavigationOptionsProvider(navigationInterpreter, dorreMexRepository)
        }
    }
}
