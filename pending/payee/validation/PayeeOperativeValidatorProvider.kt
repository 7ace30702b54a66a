/*
 * A Dagger-style factory for the payee validator. Each get() asks the Store provider for a store
 * and builds a new validator around it, so callers never share one instance through this factory.
 */
package payee.validation

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import app.store.Store

class PayeeOperativeValidatorProvider(
    private val sharedDataProvider: Provider<Store>
) : Factory<PayeeOperativeValidator> {

    override fun get(): PayeeOperativeValidator =
        createValidator(sharedDataProvider.get())

    companion object {
        // create only wraps the provider; the store is not requested until get() runs.
        @JvmStatic
        @MethodMarker
        fun create(sharedDataProvider: Provider<Store>): PayeeOperativeValidatorProvider =
            PayeeOperativeValidatorProvider(sharedDataProvider)

        @MethodMarker
        fun createValidator(sharedDataInterface: Store): PayeeOperativeValidator =
            PayeeOperativeValidator(sharedDataInterface)
    }
}
