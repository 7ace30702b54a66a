/*
 * A Dagger factory for BlikAvailabilityChecker. It holds one Provider for each of the checker's
 * four dependencies and resolves them only when get() is called. The companion object offers
 * create, which wraps the providers in a factory, and newInstance, which builds a checker directly
 * from resolved dependencies.
 */
package pl.zalladex.availability

import javax.inject.Provider
import accounts.ordering.AccountsRepository
import annotations.MethodMarker
import dagger.internal.Factory
import app.customer.context.CustomerContextProvider
import app.poland.session.PolandSessionState
import contactless.api.PaymentStatusProvider

public class BlikAvailabilityCheckerFactory(
    private val nfcRepositoryProvider: Provider<PaymentStatusProvider>,
    private val customerRepositoryProvider: Provider<CustomerContextProvider>,
    private val sessionLocalDataSourceProvider: Provider<PolandSessionState>,
    private val accountLocalDataSourceProvider: Provider<AccountsRepository>
) : Factory<BlikAvailabilityChecker> {
    /**
     * Every call resolves all four providers again and builds a new checker. The factory keeps no
     * instance between calls.
     */
    public override fun get(): BlikAvailabilityChecker = newInstance(nfcRepositoryProvider.get(),
            customerRepositoryProvider.get(), sessionLocalDataSourceProvider.get(),
            accountLocalDataSourceProvider.get())

    public companion object {
        // The arguments must be passed in the same order as the checker's constructor parameters.
        @MethodMarker
        public fun newInstance(
            nfcRepository: PaymentStatusProvider,
            customerRepository: CustomerContextProvider,
            sessionLocalDataSource: PolandSessionState,
            accountLocalDataSource: AccountsRepository
        ): BlikAvailabilityChecker = BlikAvailabilityChecker(nfcRepository, customerRepository,
            sessionLocalDataSource, accountLocalDataSource)

        // This only stores the providers. None of them is resolved until get() is called.
        @MethodMarker
        public fun create(
            nfcRepositoryProvider: Provider<PaymentStatusProvider>,
            customerRepositoryProvider: Provider<CustomerContextProvider>,
            sessionLocalDataSourceProvider: Provider<PolandSessionState>,
            accountLocalDataSourceProvider: Provider<AccountsRepository>
        ): BlikAvailabilityCheckerFactory = BlikAvailabilityCheckerFactory(nfcRepositoryProvider,
                customerRepositoryProvider, sessionLocalDataSourceProvider,
                accountLocalDataSourceProvider)
    }
}
