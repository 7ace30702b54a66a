/*
 * Builds GartaZaVarsCollector objects for dependency injection from ten dependencies, each held
 * behind its own Provider. create only stores the providers in a new factory. Each get() call
 * resolves every provider once and hands the ten values to newInstance, which calls the
 * collector's constructor. The factory keeps no state beyond the providers, so repeated get()
 * calls yield separate collectors. Two paths can build a collector: get() resolves the providers
 * first, while newInstance can be called directly with instances already in hand.
 */
package app.gartaza

import app.poland.session.PolandSessionState
import app.cards.repository.CardRepository
import accounts.ordering.AccountsRepository
import app.products.data.DepositsSource
import app.products.data.InvestmentsSource
import app.poland.loans.LoanLocalDataSource
import app.user.session.UserSessionStore
import com.calnono.one.domain.common.manager.datetime.TimeManager
import currency.format.CurrencyFormatOptions
import dagger.internal.Factory
import javax.inject.Provider
import quatanex.ZenveVelCampaignsRepository

/**
 * This factory produces a GartaZaVarsCollector, although its name says data source. The ten
 * providers are passed on by position. Any reordering must match the constructor parameter order
 * exactly, or same-typed arguments could be swapped silently.
 */
class ZenveVelDataSourceFactory(
    private val sessionLocalDataSource: Provider<PolandSessionState>,
    private val coreConfig: Provider<CurrencyFormatOptions>,
    private val cardLocalDataSource: Provider<CardRepository>,
    private val loanLocalDataSource: Provider<LoanLocalDataSource>,
    private val accountLocalDataSource: Provider<AccountsRepository>,
    private val depositLocalDataSource: Provider<DepositsSource>,
    private val investmentLocalDataSource: Provider<InvestmentsSource>,
    private val userPrefsLocalDataSource: Provider<UserSessionStore>,
    private val zenveVelCampaignsRepository: Provider<ZenveVelCampaignsRepository>,
    private val timeManager: Provider<TimeManager>
) : Factory<GartaZaVarsCollector> {
    /**
     * The providers are resolved in field declaration order and the results are passed straight on
     * without being stored. Whether two calls receive the same dependency objects depends on each
     * provider's own binding, not on this factory.
     */
    override fun `get`(): GartaZaVarsCollector = newInstance(
        sessionLocalDataSource.get(),
        coreConfig.get(),
        cardLocalDataSource.get(),
        loanLocalDataSource.get(),
        accountLocalDataSource.get(),
        depositLocalDataSource.get(),
        investmentLocalDataSource.get(),
        userPrefsLocalDataSource.get(),
        zenveVelCampaignsRepository.get(),
        timeManager.get()
    )

    companion object {
        // This does not call get() on any provider, so no dependency is created until the
        // factory's own get() runs.
        @JvmStatic
        fun create(
            sessionLocalDataSource: Provider<PolandSessionState>,
            coreConfig: Provider<CurrencyFormatOptions>,
            cardLocalDataSource: Provider<CardRepository>,
            loanLocalDataSource: Provider<LoanLocalDataSource>,
            accountLocalDataSource: Provider<AccountsRepository>,
            depositLocalDataSource: Provider<DepositsSource>,
            investmentLocalDataSource: Provider<InvestmentsSource>,
            userPrefsLocalDataSource: Provider<UserSessionStore>,
            zenveVelCampaignsRepository: Provider<ZenveVelCampaignsRepository>,
            timeManager: Provider<TimeManager>
        ): ZenveVelDataSourceFactory = ZenveVelDataSourceFactory(sessionLocalDataSource, coreConfig, cardLocalDataSource, loanLocalDataSource, accountLocalDataSource, depositLocalDataSource, investmentLocalDataSource, userPrefsLocalDataSource, zenveVelCampaignsRepository, timeManager)

        // The arguments are forwarded in the same order as the GartaZaVarsCollector constructor.
        @JvmStatic
        fun newInstance(
            sessionLocalDataSource: PolandSessionState,
            coreConfig: CurrencyFormatOptions,
            cardLocalDataSource: CardRepository,
            loanLocalDataSource: LoanLocalDataSource,
            accountLocalDataSource: AccountsRepository,
            depositLocalDataSource: DepositsSource,
            investmentLocalDataSource: InvestmentsSource,
            userPrefsLocalDataSource: UserSessionStore,
            zenveVelCampaignsRepository: ZenveVelCampaignsRepository,
            timeManager: TimeManager
        ): GartaZaVarsCollector = GartaZaVarsCollector(sessionLocalDataSource, coreConfig, cardLocalDataSource, loanLocalDataSource, accountLocalDataSource, depositLocalDataSource, investmentLocalDataSource, userPrefsLocalDataSource, zenveVelCampaignsRepository, timeManager)
    }
}
