/*
 * Drives the PelbeDex shared view model through loading the firm's debit accounts, the VAT account
 * lookup, choosing an account, and building the summary items and recipient model. The
 * account-list and VAT use cases read the same port. That port's answers come from the accounts
 * and vat fields, which tests reassign between init() calls. The summary items are built by a
 * separate item factory from the view model's state.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex

import androidx.test.core.app.ApplicationProvider
import app.accounts2.BankAccountItem
import app.core.result.Result2
import app.port.AccountListPort
import app.resources5.LocalizedStrings
import app.sme.model.PelbeDexBankAccountModel
import app.sme.model.SmeAccountGroup
import app.sme.model.SmeZusAccountModel
import app.summary3.SummaryDetailAmountItem
import app.summary3.SummaryDetailInfoItem
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.manager.datetime.TimeManagerImpl
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.sendmoney.domain.usecase.AccountCheckTrustExpiredUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.FetchSmeBankAccountsUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.FetchSmeVatAccountUseCase
import com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.summary.PelbeDexItemFactory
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

/**
 * The business ZUS transfer's shared view model, built by its factory over the real account use cases
 * (Robolectric: the amount item formats spanned text).
 */
@RunWith(RobolectricTestRunner::class)
class PelbeDexSharedViewModelTest {

    /**
     * Every account shares the number PL6110. Only the id, name, default flag and the nullable tax
     * argument vary.
     */
    private fun account(id: String, isDefault: Boolean, tax: String?) =
        PelbeDexBankAccountModel(id, "Firm $id", "PL6110", AmountModel(BigDecimal("500")), isDefault, null, null, tax, null)

    /**
     * Read by the port on each getAccounts call, so a reassignment takes effect at the next
     * init().
     */
    private var accounts: List<PelbeDexBankAccountModel> = emptyList()
    /**
     * The VAT lookup result. On success, its name is expected back as vatAccountName.
     */
    private var vat: Result2<SmeZusAccountModel, SmeAccountGroup> =
        Result2.Success(SmeZusAccountModel("VAT", "VAT firm", "PL12345678", AmountModel(BigDecimal("100"))))
    /**
     * Throws on any method other than the two it answers, so an unexpected call fails the test.
     */
    private val port = fake<AccountListPort> { name, _ ->
        when (name) {
            "getAccounts" -> Result2.Success(accounts)
            "getVatAccount" -> vat
            else -> error(name)
        }
    }
    private val strings = fake<LocalizedStrings> { _, args -> "text-${args[0]}" }
    /**
     * Built once per test instance. The trust-check use case is given a port with no answers set.
     */
    private val viewModel = PelbeDexSharedViewModel_Factory.create(
        Provider { FetchSmeBankAccountsUseCase(port, UnconfinedIoDispatchers) },
        Provider { strings },
        Provider { TimeManagerImpl(object : CurrencyLocaleInfo {}) },
        Provider { fake<CurrencyFormatOptions> { name, _ -> if (name == "getCurrencyModel") CurrencyModel.ZLOTY else error(name) } },
        Provider { PhoneNumberFormatter() },
        Provider { FetchSmeVatAccountUseCase(port, UnconfinedIoDispatchers) },
        Provider { NoErrorExpected },
        Provider { AccountCheckTrustExpiredUseCase(fake(), UnconfinedIoDispatchers) },
    ).get()

    /**
     * An unconfined main dispatcher makes work on Dispatchers.Main run at once on the test thread.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    /**
     * Restores the real main dispatcher after each test.
     */
    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Subscribes an unconfined collector before init() so its events are caught, then cancels it
     * because runTest waits for running children.
     */
    private fun initAndCollect(): List<PelbeDexSharedViewModel.UiEvent> {
        val events = mutableListOf<PelbeDexSharedViewModel.UiEvent>()
        runTest(UnconfinedTestDispatcher()) {
            val job = launch { viewModel.eventFlow.collect { events += it } }
            viewModel.init()
            job.cancel()
        }
        return events
    }

    @Test
    fun theOnlyAccountIsTakenWithItsVatAccountAndTheSummaryItemsShowTheTransfer() {
        accounts = listOf(account("a1", isDefault = false, tax = "PL999"))

        // A single account is taken without a choice even though it is not flagged default.
        assertEquals(listOf(PelbeDexSharedViewModel.UiEvent.ProceedEvent), initAndCollect())
        assertEquals(false, viewModel.accountSelectionRequired)
        assertEquals("VAT firm", viewModel.vatAccountName)

        val date = GregorianCalendar(2030, 2, 5).time
        val recipient = BankAccountItem("r1", "ZUS", "83101010230000261395100000", "", false)
        // Calendar months count from zero, so month 2 is expected to appear as 03 in item 4.
        viewModel.updateTransferDetails(BigDecimal("30.00"), date, "Contribution", false, "ZUS", recipient)

        // Needs an Android context, which Robolectric supplies through ApplicationProvider.
        val items = PelbeDexItemFactory(strings, PhoneNumberFormatter(), ApplicationProvider.getApplicationContext())
            .buildItems(viewModel)
        val amount = items[0] as SummaryDetailAmountItem
        assertEquals(AmountModel(BigDecimal("30.00"), CurrencyModel.ZLOTY), amount.amount)
        assertEquals("Contribution", amount.concept)
        val accountsText = (items[1] as SummaryDetailInfoItem).title.toString().lines()
        assertEquals(listOf("Firm a1", "VAT firm"), listOf(accountsText[1], accountsText[5]))
        val recipientField = items[2] as SummaryDetailInfoItem
        assertEquals("ZUS", recipientField.subTitle)
        assertEquals(PhoneNumberFormatter().formatNumber(recipient.number), recipientField.description)
        assertEquals("05.03.2030", (items[4] as SummaryDetailInfoItem).subTitle)
        // The recipient model is expected to carry the selected debit account, the recipient
        // number and the title.
        val model = viewModel.buildRecipientUiModel()
        assertEquals(accounts.single(), model.debitAccount)
        assertEquals(recipient.number, model.creditAccountNumber)
        assertEquals("Contribution", model.title)
    }

    @Test
    fun withoutADefaultAccountTheUserChoosesAndAFailedVatLookupIsAnError() {
        // Neither account is default, so init still proceeds but leaves selectedBankAccount null.
        accounts = listOf(account("a1", isDefault = false, tax = null), account("a2", isDefault = false, tax = "PL999"))

        assertEquals(listOf(PelbeDexSharedViewModel.UiEvent.ProceedEvent), initAndCollect())
        assertEquals(true, viewModel.accountSelectionRequired)
        assertEquals(null, viewModel.selectedBankAccount)

        // Set before the second init(). With a default account now present, that account is
        // selected, and the failed VAT lookup is reported as a generic error without undoing the
        // selection.
        vat = Result2.Failure(SmeAccountGroup.Default)
        accounts = listOf(account("a1", isDefault = false, tax = null), account("a2", isDefault = true, tax = "PL999"))
        assertEquals(listOf(PelbeDexSharedViewModel.UiEvent.Error(GlobalErrorType.GENERIC_ERROR)), initAndCollect())
        assertEquals("a2", viewModel.selectedBankAccount?.id)
    }
}
