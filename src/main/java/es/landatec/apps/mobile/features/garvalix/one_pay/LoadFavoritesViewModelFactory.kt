/*
 * Builds LoadFavoritesViewModel instances for dependency injection. create only wraps the two
 * providers, and nothing is resolved then. Each get asks both providers for their current values
 * and passes them to newInstance, so every get call constructs a new view model.
 */
package es.landatec.apps.mobile.features.garvalix.one_pay

import app.dependencies.UseCaseProvider
import javax.inject.Provider as InstanceProvider
import es.landatec.apps.domain.use_cases.UseCaseFactory
import dagger.internal.Factory as InstanceFactory

class LoadFavoritesViewModelFactory(
    private val legacyProvider: InstanceProvider<UseCaseFactory>,
    private val newProvider: InstanceProvider<UseCaseProvider>
) : InstanceFactory<LoadFavoritesViewModel> {
    override fun get(): LoadFavoritesViewModel {
        return newInstance(
            legacyProvider.get(),
            newProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            legacyProvider: InstanceProvider<UseCaseFactory>,
            newProvider: InstanceProvider<UseCaseProvider>
        ): LoadFavoritesViewModelFactory {
            return LoadFavoritesViewModelFactory(
                legacyProvider,
                newProvider
            )
        }

        @JvmStatic
        fun newInstance(
            legacyProvider: UseCaseFactory,
            newProvider: UseCaseProvider
        ): LoadFavoritesViewModel {
            // Direct construction with no provider lookup, used by get once both dependencies are
            // resolved.
            return LoadFavoritesViewModel(
                legacyProvider,
                newProvider
            )
        }
    }
}
