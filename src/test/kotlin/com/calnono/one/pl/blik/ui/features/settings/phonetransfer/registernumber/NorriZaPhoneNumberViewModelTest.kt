/*
 * Tests loading a company customer's bank accounts for registering a phone number, using the real
 * fetch, update and customer-type use cases over one API fake and one company context. The test
 * calls setupAccounts twice on the same view model and changes the list the API returns in
 * between. The first load selects the default account and sets the company flag; the second, with
 * no default in the list, produces a generic error event.
 */
package com.calnono.one.pl.blik.ui.features.settings.phonetransfer.registernumber

import android.os.Looper
import app.blik.BlikApiService
import app.core.result.Result2
import app.customer.CustomerContextModel
import app.customer.context.CustomerContextProvider
import app.session6.SessionStateHolder
import blik2.BlikBankAccountModel
import cards.repayment.result.RepaymentResult
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.blik.domain.repository.BlikCustomerContextHandlerImpl
import com.calnono.one.pl.blik.domain.usecase.FetchBlikCustomerBankAccountsUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchCustomerTypeUseCase
import com.calnono.one.pl.blik.domain.usecase.UpdatePspAliasUseCase
import com.calnono.one.pl.customer.domain.model.ContextTypeModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NorriZaPhoneNumberViewModelTest {

    /**
     * The true fifth argument makes main the default account; savings passes false.
     */
    private val main = BlikBankAccountModel("1", "Main", "PL61109010140000071219812874", AmountModel(), true, null, null)
    private val savings = BlikBankAccountModel("2", "Savings", "PL27114020040000300201355387", AmountModel(), false, null, null)

    @Test
    fun `a company's accounts are fetched with the default one selected, and none marked default is an error`() {
        val io = UnconfinedIoDispatchers
        // A var captured by the API fake, so reassigning it later changes what the next fetch
        // returns.
        var accounts = listOf(savings, main)
        // Only fetchRecurringTypesList is allowed; it returns the current accounts.
        val api = fake<BlikApiService> { n, _ -> check(n == "fetchRecurringTypesList") { n }; Result2.Success(accounts) }
        val session = fake<SessionStateHolder> { _, _ -> LoginState.LOGGED }
        // A single COMPANY context, which the test expects to mark the customer as SME.
        val contexts = fake<CustomerContextProvider> { _, _ -> Result2.Success(listOf(CustomerContextModel("Firm", ContextTypeModel.COMPANY, 1, true))) }
        val handler = BlikCustomerContextHandlerImpl(session, contexts)
        val viewModel = NorriZaPhoneNumberViewModel(
            FetchBlikCustomerBankAccountsUseCase(api, io, handler),
            UpdatePspAliasUseCase(api, io, handler),
            FetchCustomerTypeUseCase(session, contexts, io),
            NoErrorExpected
        )
        val events = mutableListOf<RepaymentResult>()
        viewModel.eventFlow.onEach { events += it }.launchIn(MainScope())

        // With an empty list and null, the accounts shown come from the API fake.
        viewModel.setupAccounts(emptyList(), null)
        shadowOf(Looper.getMainLooper()).idle()
        // The default account is selected even though it comes second, and the list keeps the API
        // order.
        assertEquals(main, viewModel.uiStateFlow.value.selectedAccount)
        assertEquals(listOf(savings, main), viewModel.uiStateFlow.value.accounts)
        assertTrue(viewModel.uiStateFlow.value.isSme)

        // Savings alone leaves no account marked as default.
        accounts = listOf(savings)
        viewModel.setupAccounts(emptyList(), null)
        shadowOf(Looper.getMainLooper()).idle()
        // Only the second load produced an event: exactly one generic error.
        assertEquals(listOf(RepaymentResult.ShowError(GlobalErrorType.GENERIC_ERROR)), events)
    }
}
