/*
 * Dagger factory for LocalAvailabilityProvider: get takes the AccountsRepository from its Provider
 * and passes it to newInstance, so each call builds a new provider. The static create method wraps
 * a Provider in a factory, and both companion methods are JvmStatic so Java callers can use them.
 */
package app.account.availability

import accounts.ordering.AccountsRepository
import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider

class LocalAvailabilityProviderFactory(
    private val accountLocalDataSource: Provider<AccountsRepository>
) : Factory<LocalAvailabilityProvider> {
    override fun get(): LocalAvailabilityProvider {
        return newInstance(accountLocalDataSource.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(accountLocalDataSource: Provider<AccountsRepository>): LocalAvailabilityProviderFactory {
            return LocalAvailabilityProviderFactory(accountLocalDataSource)
        }

        @JvmStatic
        @MethodMarker
        fun newInstance(accountLocalDataSource: AccountsRepository): LocalAvailabilityProvider {
            return LocalAvailabilityProvider(accountLocalDataSource)
        }
    }
}
