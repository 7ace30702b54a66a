/*
 * Dagger factory for AccountRepeatReturnNavigationOption: get resolves a CustomerContextProvider
 * from its provider and builds a new option on each call. create wraps a provider, and
 * createOption builds an option from a dependency that is already resolved.
 */
package poland.navigation

import app.customer.context.CustomerContextProvider
import dagger.internal.Factory
import javax.inject.Provider

class AccountRepeatReturnNavigationOptionFactory(
    private val customerRepositoryProvider: Provider<CustomerContextProvider>,
) : Factory<AccountRepeatReturnNavigationOption> {
    /**
     * Because the provider is resolved on every call, any reuse of the instance is left to the
     * provider or the component.
     */
    override fun get(): AccountRepeatReturnNavigationOption =
        createOption(
            customerRepository = customerRepositoryProvider.get(),
        )

    companion object {
        @JvmStatic
        fun create(customerRepositoryProvider: Provider<CustomerContextProvider>): AccountRepeatReturnNavigationOptionFactory =
            AccountRepeatReturnNavigationOptionFactory(customerRepositoryProvider)

        @JvmStatic
        fun createOption(customerRepository: CustomerContextProvider) =
            AccountRepeatReturnNavigationOption(
                customerRepository = customerRepository,
            )
    }
}
