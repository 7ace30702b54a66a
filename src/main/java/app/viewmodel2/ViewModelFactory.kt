/*
 * Creates ViewModels by looking up the requested class in an injected map of providers and
 * returning that provider's instance; Anvil binds it as the app-scoped ViewModelProvider.Factory.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import javax.inject.Provider
import javax.inject.Inject

@AppScope
@ContributesBinding(
    scope = AppScope::class)
class ViewModelFactory @Inject constructor(
    private val viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The lookup needs the exact Class key, so an unmapped class, even a subclass of a mapped
        // one, makes error throw IllegalStateException.
        val viewModel = viewModels[modelClass]?.get()
            ?: error("ViewModel binding not found for class: $modelClass")
        return viewModel as T
    }
}
