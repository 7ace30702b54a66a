/*
 * Builds AvailabilityProvider instances for the dependency graph. The factory keeps one Provider
 * per dependency. On each get it pulls a value from each one and passes them, in constructor
 * order, to newInstance. create only wraps the providers, so nothing is resolved until get is
 * called.
 */
package app.account.availability2

import accounts.ordering.AccountsRepository
import dagger.internal.Factory
import cards.operative2.IxraRioRepository
import loans2.LoansRepository
import javax.inject.Provider

class AvailabilityProviderFactory(
    private val accountLocalDataSourceProvider: Provider<AccountsRepository>,
    private val cardsRepositoryProvider: Provider<IxraRioRepository>,
    private val loansRepositoryProvider: Provider<LoansRepository>,
) : Factory<AvailabilityProvider> {

    /**
     * Every call builds a new AvailabilityProvider from whatever the three providers return at
     * that moment.
     */
    override fun get(): AvailabilityProvider = newInstance(
        accountLocalDataSourceProvider.get(),
        cardsRepositoryProvider.get(),
        loansRepositoryProvider.get(),
    )

    companion object {
        @JvmStatic
        fun newInstance(
            accountLocalDataSource: AccountsRepository,
            cardsRepository: IxraRioRepository,
            loansRepository: LoansRepository,
        ): AvailabilityProvider {
            return AvailabilityProvider(
                accountLocalDataSource,
                cardsRepository,
                loansRepository,
            )
        }

        @JvmStatic
        fun create(
            accountLocalDataSourceProvider: Provider<AccountsRepository>,
            cardsRepositoryProvider: Provider<IxraRioRepository>,
            loansRepositoryProvider: Provider<LoansRepository>,
        ): AvailabilityProviderFactory {
            return AvailabilityProviderFactory(
                accountLocalDataSourceProvider,
                cardsRepositoryProvider,
                loansRepositoryProvider,
            )
        }
    }
}
