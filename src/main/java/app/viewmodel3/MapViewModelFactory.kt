/*
 * A ViewModelProvider.Factory that looks up the requested class in an injected map of providers
 * and gets the instance from that provider, throwing IllegalStateException when the class has no
 * binding.
 */
package app.viewmodel3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class MapViewModelFactory(private val viewModels: Map<Class<out ViewModel>, Provider<ViewModel>>) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = viewModels[modelClass]?.get() ?: throw IllegalStateException(
            "ViewModel binding not found for class: $modelClass"
        )

        return viewModel as T
    }
}
