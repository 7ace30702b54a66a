/*
 * Builds the funds navigation options provider from FenviLinRepositoryFactory, with fakes for the
 * contract, the current fund filter and the session state. It checks two users of it: the fund
 * transactions use case and the fund home use case. The fakes read the mutable contractId and
 * session fields on every call, so a test can change them between runs. Any fake method other than
 * the expected one throws via error(), so an unexpected call fails the test.
 */
package fenviLin

import account.transactions.TransactionRepository
import app.accounts.navigation.NavigationModule
import app.availability3.OperativeAvailability
import app.config.SettingsStore
import app.navigation2.GlobalSearchInteractorFactory
import app.poland.session.PolandSessionState
import availability.AvailabilityProvider
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.funds.domain.usecase.home.GetFundHomeOptionsUseCase
import com.calnono.one.funds.domain.usecase.transactions.GetFundOrdersTransactionsDataUseCaseFactory
import com.calnono.one.pl.data.feature.session.SessionOptionsMatrix
import com.calnono.one.pl.data.feature.session.model.PolandDorsaVikData
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import fund.FundModel
import injection.config.ProductFlags
import javax.inject.Provider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import model.contract.ContractF
import navigation10.NavigationCategory
import navigation10.NavigationOptionsProvider
import navigation14.SessionNavigationRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import search.ContextualisedSearchStore

/**
 * The funds screens' options through FenviLinRepositoryFactory, with the real core navigation
 * interpreter and the session's options matrix (SessionNavigationRepository).
 */
class FenviLinRepositoryImplTest {

    /**
     * The fund the transaction repository fakes return as the current filter; the transaction
     * detail must carry it as its data.
     */
    private val fund = FundModel(id = "f-1", alias = "Fund", number = "PL-7")
    /**
     * Read each time the contract fake answers getId; null means no contract is selected.
     */
    private var contractId: String? = "c-1"
    /**
     * Session data shared by the tests; the second test sets its sessionOptionsMatrix before
     * reading the home row.
     */
    private val session = PolandDorsaVikData()
    // The core navigations' interpreter (SHARE_SYSTEM is one of them), everything available.
    private val interpreter = GlobalSearchInteractorFactory.create(
        fake<ContextualisedSearchStore> { _, _ -> AvailabilityType.AVAILABLE },
        fake<OperativeAvailability> { _, _ -> AvailabilityType.AVAILABLE },
        fake<AvailabilityProvider> { _, _ -> AvailabilityType.AVAILABLE },
        fake<SettingsStore> { _, _ -> false },
        emptySet(),
    )
    /**
     * Each get() runs the factory again, so every provider reads the contractId and session
     * current at that moment.
     */
    private val provider = Provider<NavigationOptionsProvider> {
        FenviLinRepositoryFactory.create(
            { NavigationModule() },
            { fake<ContractF> { n, _ -> if (n == "getId") contractId else error(n) } },
            { fake<TransactionRepository> { n, _ -> if (n == "getCurrentFilter") fund else error(n) } },
            { interpreter },
            { SessionNavigationRepository(fake<PolandSessionState> { n, _ -> if (n == "getDorsaVikData") session else error(n) }) },
        ).get()
    }

    /**
     * Wraps a send-money navigation as an available option for the options matrix.
     */
    private fun option(navigation: SendMoneyNavigation) =
        NavigationOption(navigation, availabilityType = AvailabilityType.AVAILABLE)

    @Test
    fun `a fund's transaction detail offers sharing the selected fund`() = runBlocking {
        // The use case emits once; that value holds the selected fund and the transaction detail
        // options.
        val output = GetFundOrdersTransactionsDataUseCaseFactory.create(
            { fake<TransactionRepository> { n, _ -> if (n == "getCurrentFilter") fund else error(n) } },
            provider,
            { UnconfinedIoDispatchers },
        ).get().prepare(Unit).single()

        assertEquals(fund, output.selectedFund)
        // Sharing is the only transaction detail option, and its data is the fund wrapped in
        // IdentifiableData.
        assertEquals(listOf(CoreNavigation.SHARE_SYSTEM), output.transactionDetailOptions.map { it.navigation })
        assertEquals(listOf(IdentifiableData(fund)), output.transactionDetailOptions.map { it.navigationData })
    }

    @Test
    fun `the fund home shows the contract's matrix options only while the matrix loaded and a contract is selected`() = runBlocking {
        // getMaximumAge answers 4; any other flag read throws.
        val flags = fake<ProductFlags> { n, _ -> if (n == "getMaximumAge") 4 else error(n) }
        // Builds a new provider and use case on each call and returns the navigations under
        // HomeCategory; the !! fails the test if that category is missing.
        suspend fun homeRow() = GetFundHomeOptionsUseCase(provider.get(), flags, UnconfinedIoDispatchers).prepare(Unit).single()
            .fundOptions.options[NavigationCategory.HomeCategory]!!.map { it.navigation }
        val transfer = option(SendMoneyNavigation.SEND_MONEY_TRANSFER)
        // The matrix maps contract ids to their options; SessionOptionsMatrix(true) is the loaded
        // case in this test.
        session.sessionOptionsMatrix = SessionOptionsMatrix(true).apply {
            velvoNiaOptionsMatrix = mapOf("c-1" to listOf(transfer), "c-2" to listOf(option(SendMoneyNavigation.values().last())))
        }

        // Contract c-1 is selected, so only its transfer option appears, and c-2's option is left
        // out.
        assertEquals(listOf(SendMoneyNavigation.SEND_MONEY_TRANSFER), homeRow())

        // no selected contract, or a matrix that failed to load: the fallback navigations (none)
        contractId = null
        assertEquals(emptyList<Any>(), homeRow())
        contractId = "c-1"
        // Same c-1 entry, but SessionOptionsMatrix(false) makes the home row empty even with c-1
        // selected.
        session.sessionOptionsMatrix = SessionOptionsMatrix(false).apply {
            velvoNiaOptionsMatrix = mapOf("c-1" to listOf(transfer))
        }
        assertEquals(emptyList<Any>(), homeRow())
    }
}
