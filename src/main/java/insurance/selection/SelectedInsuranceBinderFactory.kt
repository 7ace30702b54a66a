/*
 * Dagger-style factory for InsuranceSelectionBinder. create wraps a SelectedInsuranceStore
 * provider, and each get builds a new binder around the store that the provider returns.
 */
package insurance.selection

import dagger.internal.Factory
import javax.inject.Provider

class SelectedInsuranceBinderFactory(
    private val store: Provider<SelectedInsuranceStore>
) : Factory<InsuranceSelectionBinder> {
    override fun get() = newInstance(store.get())

    companion object {
        @JvmStatic
        fun create(store: Provider<SelectedInsuranceStore>) = SelectedInsuranceBinderFactory(store)

        @JvmStatic
        fun newInstance(store: SelectedInsuranceStore) = InsuranceSelectionBinder(store)
    }
}
