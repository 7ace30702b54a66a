/*
 * Checks that CyveRenSharedViewModel loads the bank accounts and picks the expected one once its
 * entry point is set, and that its summary rows show the transfer. It is wired from providers of
 * real use cases over one fake API, a strings fake that echoes the requested id, and a currency
 * fake fixed to CHF. Dispatchers.Main is swapped for an UnconfinedTestDispatcher before each test
 * and restored after it.
 */
package com.calnono.one.pl.blik.ui.features.operative.phonetransfer

import app.blik.BlikApiService
import app.blik.transfer2.CyveRenUiModel
import app.core.result.Result2
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import app.summary3.SummaryDetailAmountItem
import app.summary3.SummaryDetailFooterItem
import app.summary3.SummaryDetailInfoItem
import blik2.BlikBankAccountModel
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.blik.domain.usecase.CandidateSelector
import com.calnono.one.pl.blik.domain.usecase.FetchBlikBankAccountsUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchBlikInfoUseCase
import currency.format.CurrencyFormatOptions
import java.math.BigDecimal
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

/** The BLIK phone-transfer flow's shared view model, built by its factory (Robolectric: the amount rows format spanned text). */
@RunWith(RobolectricTestRunner::class)
class CyveRenSharedViewModelTest {

    private val main = BlikBankAccountModel("a1", "Main", "48123412341234", AmountModel(), false, null, null)
    private val savings = BlikBankAccountModel("a2", "Savings", "4812", AmountModel(), true, null, null)
    /**
     * Only fetchRecurringTransactionTypes is answered, with both accounts; any other call fails
     * via error.
     */
    private val api = fake<BlikApiService> { name, _ ->
        if (name == "fetchRecurringTransactionTypes") Result2.Success(listOf(main, savings)) else error(name)
    }
    /**
     * Each string lookup returns text- followed by its first argument, so a title check also pins
     * which resource id was asked for.
     */
    private val strings = fake<LocalizedStrings> { _, args -> "text-${args[0]}" }
    /**
     * The currency model is always CHF; every other call on these options fails.
     */
    private val currency = fake<CurrencyFormatOptions> { name, _ ->
        if (name == "getCurrencyModel") CurrencyModel.CHF else error(name)
    }
    /**
     * Created while the test instance is built, which JUnit does before setUp runs.
     */
    private val viewModel = CyveRenSharedViewModelFactory.create(
        Provider { NoErrorExpected },
        Provider { FetchBlikInfoUseCase(api, UnconfinedIoDispatchers, fake()) },
        Provider { FetchBlikBankAccountsUseCase(api, UnconfinedIoDispatchers) },
        Provider { CandidateSelector() },
        Provider { strings },
        Provider { currency },
        Provider { PhoneNumberFormatter() }
    ).get()

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun loadedAccountsSelectTheDefaultOneAndTheSummaryShowsTheTransfer() {
        val events = mutableListOf<CyveRenSharedViewModel.Event>()
        runTest(UnconfinedTestDispatcher()) {
            // The unconfined dispatcher starts the collector at once, so it is listening before
            // setEntryPoint. The job is then cancelled because runTest waits for its children and
            // this collection would never end.
            val job = launch { viewModel.events.collect { events += it } }
            viewModel.setEntryPoint(false)
            job.cancel()
        }
        assertEquals(listOf(CyveRenSharedViewModel.Event.AccountsLoaded), events)
        // Savings is the account whose fifth constructor value is true; main has false there.
        assertEquals(savings, viewModel.selectedAccount)

        viewModel.phoneTransferModel = CyveRenUiModel("Anna", "48600100200", BigDecimal("25.00"), "Dinner")
        val items = viewModel.buildSummaryItems(isAccessibilityMode = true)

        val amount = items[0] as SummaryDetailAmountItem
        assertEquals(AmountModel(BigDecimal("25.00"), CurrencyModel.CHF), amount.amount)
        assertEquals("Dinner", amount.concept)
        val account = items[1] as SummaryDetailInfoItem
        assertEquals("text-${ResourceIds.RECIPIENT_TITLE}", account.title)
        assertEquals("Savings", account.subTitle)
        // In accessibility mode the account number 4812 is shown with a space between each digit.
        assertEquals("4 8 1 2", account.description)
        assertEquals(AmountModel(BigDecimal("25.00"), CurrencyModel.CHF), (items.last() as SummaryDetailFooterItem).amount)
    }
}
