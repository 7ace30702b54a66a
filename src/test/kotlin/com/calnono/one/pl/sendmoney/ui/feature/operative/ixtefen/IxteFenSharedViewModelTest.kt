/*
 * Drives the IxteFen shared view model through loading debit accounts, choosing an account and a
 * recipient, and building the summary items and transfer summary. Each collaborator comes from a
 * Provider lambda. The accounts result, the trust-check log and the string lookup are fields that
 * the tests reassign or read between calls. initAndCollect runs init() while collecting the events
 * it emits. After that, the tests call the view model's methods directly and read back its state.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen

import app.accounts2.BankAccountItem
import app.core.result.Result2
import app.port.RequestDataPort
import app.port.TransactionPort
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.summary3.SummaryDetailAmountItem
import app.summary3.SummaryDetailInfoItem
import app.transfers2.PayeeTrustModel
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.manager.datetime.TimeManagerImpl
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.sendmoney.domain.usecase.AccountCheckTrustExpiredUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.FetchZusBankAccountsUseCase
import currency.format.CurrencyFormatOptions
import currency.format.CurrencyLocaleInfo
import java.math.BigDecimal
import java.util.GregorianCalendar
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import phone.format.PhoneNumberFormatter
import transfer.IxteFenBankAccountModel

/**
 * The ZUS transfer's shared view model, built by its factory over the real account and trust use cases (Robolectric:
 * the amount item formats spanned text).
 */
@RunWith(RobolectricTestRunner::class)
class IxteFenSharedViewModelTest {

    /**
     * Every account number is PL6110 followed by the id, so id 1234 gives PL61101234, the value
     * the source description is checked against.
     */
    private fun account(id: String, isDefault: Boolean) =
        IxteFenBankAccountModel(id, "Account $id", "PL6110${id}", AmountModel(BigDecimal("500")), isDefault, null, null)

    /**
     * Returned for every call on the transaction port and read when init() loads accounts, so a
     * test reassigns it before calling initAndCollect.
     */
    private var accounts: Result2<List<IxteFenBankAccountModel>, Any> = Result2.Success(emptyList())
    /**
     * Each PayeeTrustModel handed to the request port, in call order. The port answers every check
     * with Success(true).
     */
    private val trustChecks = mutableListOf<PayeeTrustModel>()
    /**
     * Any lookup returns text- followed by its first argument, so a title can be checked against
     * the resource id it was looked up with.
     */
    private val strings = fake<LocalizedStrings> { _, args -> "text-${args[0]}" }
    /**
     * Built once per test instance and reused across repeated init() calls within a test. The
     * currency options answer only getCurrencyModel, with ZLOTY, and throw on any other call.
     */
    private val viewModel = IxteFenSharedViewModelFactory.create(
        Provider { FetchZusBankAccountsUseCase(fake<TransactionPort> { _, _ -> accounts }, UnconfinedIoDispatchers) },
        Provider { strings },
        Provider { TimeManagerImpl(object : CurrencyLocaleInfo {}) },
        Provider { fake<CurrencyFormatOptions> { name, _ -> if (name == "getCurrencyModel") CurrencyModel.ZLOTY else error(name) } },
        Provider { PhoneNumberFormatter() },
        Provider {
            AccountCheckTrustExpiredUseCase(fake<RequestDataPort> { _, args ->
                trustChecks += args[0] as PayeeTrustModel
                Result2.Success(true)
            }, UnconfinedIoDispatchers)
        },
        Provider { NoErrorExpected },
    ).get()

    /**
     * With an unconfined main dispatcher, work launched on Dispatchers.Main runs at once on the
     * test thread, so results are in place when each call returns.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    /**
     * Restores the real main dispatcher so the replacement does not carry over into other test
     * classes.
     */
    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * The collector is launched before init() and, being unconfined, subscribes at once, so it
     * catches events emitted during init. The job is then cancelled because runTest waits for its
     * child coroutines, and this collection never ends on its own.
     */
    private fun initAndCollect(): List<IxteFenSharedViewModel.ViewEvent> {
        val events = mutableListOf<IxteFenSharedViewModel.ViewEvent>()
        runTest(UnconfinedTestDispatcher()) {
            val job = launch { viewModel.eventFlow.collect { events += it } }
            viewModel.init()
            job.cancel()
        }
        return events
    }

    @Test
    fun theOnlyAccountIsTakenAndTheSummaryShowsTheTransfer() {
        accounts = Result2.Success(listOf(account("1234", isDefault = false)))
        assertEquals(listOf(IxteFenSharedViewModel.ViewEvent.Success), initAndCollect())
        assertEquals(false, viewModel.getNoSelectedAccount())

        val recipient = BankAccountItem("r1", "ZUS", "83101010230000261395100000", "", false)
        // GregorianCalendar months count from zero, so month 2 is expected to appear as 03 in the
        // day.month.year subtitle of item 4.
        viewModel.updateTransferDetails(BigDecimal("12.50"), GregorianCalendar(2030, 2, 5).time, "Contribution", false, "ZUS", recipient)
        val items = viewModel.buildSummaryItems(isAccessibilityMode = false)

        // Items are read by position: 0 is the amount, 1 the source account, 2 the recipient and 4
        // the date; item 3 is not checked.
        val amount = items[0] as SummaryDetailAmountItem
        assertEquals(AmountModel(BigDecimal("12.50"), CurrencyModel.ZLOTY), amount.amount)
        assertEquals("Contribution", amount.concept)
        val source = items[1] as SummaryDetailInfoItem
        assertEquals("text-${ResourceIds2.sourceAccountLabel}", source.title)
        assertEquals("Account 1234", source.subTitle)
        // Expected to equal the source account number run through PhoneNumberFormatter.
        assertEquals(PhoneNumberFormatter().formatNumber("PL61101234"), source.description)
        assertEquals("ZUS", (items[2] as SummaryDetailInfoItem).subTitle)
        assertEquals("05.03.2030", (items[4] as SummaryDetailInfoItem).subTitle)

        val summary = viewModel.buildTransferSummary()
        assertEquals("1234", summary.debitAccount?.id)
        assertEquals(recipient.number, summary.creditAccountNumber)
        assertEquals("Contribution", summary.title)
    }

    @Test
    fun aTrustedRecipientIsCheckedAndWithoutADefaultAccountTheUserChooses() {
        // Two accounts, neither of them default, so no account is preselected and one must be
        // chosen by id.
        accounts = Result2.Success(listOf(account("1", isDefault = false), account("2", isDefault = false)))
        assertEquals(listOf(IxteFenSharedViewModel.ViewEvent.Success), initAndCollect())
        assertEquals(true, viewModel.getNoSelectedAccount())
        viewModel.selectAccountById("2")
        assertEquals("2", viewModel.getSelectedAccount()?.id)

        // The payee number carries a PL prefix. The expected trust check receives the number
        // without that prefix, together with the payee id.
        viewModel.selectRecipientAccount(BankAccountItem("p1", "Payee", "PL83101010230000261395100000", "", false, "Title", "", isTrusted = true, trustedExpired = false))
        assertEquals(listOf(PayeeTrustModel("83101010230000261395100000", "p1")), trustChecks)
        // Even with the check answering true, recipientTrusted is expected to be false.
        assertEquals(false, viewModel.buildTransferSummary().recipientTrusted)

        // A failed account load on a second init() is reported as a generic error event.
        accounts = Result2.Failure("down")
        assertEquals(listOf(IxteFenSharedViewModel.ViewEvent.Error(GlobalErrorType.GENERIC_ERROR)), initAndCollect())
    }
}
