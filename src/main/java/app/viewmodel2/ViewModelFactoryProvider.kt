/*
 * Builds ViewModelFactory objects for Dagger: get reads the map from the wrapped provider on each
 * call and passes it to newInstance, which calls the constructor directly.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import dagger.internal.Factory
import javax.inject.Provider

class ViewModelFactoryProvider(
    private val viewModelsProvider: Provider<@JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>>,
) : Factory<ViewModelFactory> {
    override fun get(): ViewModelFactory = newInstance(viewModelsProvider.get())

    /**
     * create only wraps the map provider, so no map is read until get runs.
     */
    companion object {
        @JvmStatic
        fun create(
            viewModelsProvider: Provider<@JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>>,
        ): ViewModelFactoryProvider = ViewModelFactoryProvider(viewModelsProvider)

        @JvmStatic
        fun newInstance(
            viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>,
        ): ViewModelFactory = ViewModelFactory(viewModels)
    }
}
