/*
 * Drives SelveRiaViewModel through its real initial-data use case chain, with the tax port and
 * customer context faked. It checks which account the form preselects and which UI event follows a
 * load. Each load builds a new view model, subscribes to its events, asks for the initial data and
 * idles the Robolectric main looper before the results are read.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared

import android.os.Looper
import app.core.result.Result2
import app.customer.CustomerContextModel
import app.customer.context.CustomerContextProvider
import app.port.TaxPort
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.customer.domain.model.ContextTypeModel
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.FetchBankAccountsForSelveRiaUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.FetchCustomerTypeUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.FetchInitialSelveRiaFormDataUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.FetchRenbeNiaUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.FetchTaxPayersUseCase
import java.math.BigDecimal
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import selveria.SelveRiaBankAccountModel
import selveria.SelveRiaFailureState

@RunWith(RobolectricTestRunner::class)
class SelveRiaViewModelTest {

    /**
     * Accounts differ only in id and in the default flag; number, balance and all other fields are
     * the same for each.
     */
    private fun account(id: String, isDefault: Boolean) =
        SelveRiaBankAccountModel(id, "Account $id", "12345678901234567890123456", AmountModel(BigDecimal.TEN), isDefault, null, null, null, 1)

    private fun load(accounts: Result2<List<SelveRiaBankAccountModel>, SelveRiaFailureState>): Pair<SelveRiaViewModel, List<SelveRiaViewModel.UiEvent>> {
        val io = UnconfinedIoDispatchers
        // The bank accounts answer with the given result and the two other loads with empty lists;
        // any other call fails the test through error.
        val port = fake<TaxPort> { n, _ ->
            when (n) { "loadElriDor" -> accounts; "loadRenbeNia", "loadTaxPayers" -> Result2.Success(emptyList<Any>()); else -> error(n) }
        }
        // The customer type lookup sees one individual context; a call other than fetchContextList
        // fails the check.
        val customer = fake<CustomerContextProvider> { n, _ ->
            check(n == "fetchContextList") { n }
            Result2.Success(listOf(CustomerContextModel("Me", ContextTypeModel.INDIVIDUAL, 1, true)))
        }
        val viewModel = SelveRiaViewModel(
            FetchInitialSelveRiaFormDataUseCase(FetchBankAccountsForSelveRiaUseCase(port, io), FetchRenbeNiaUseCase(port, io),
                FetchTaxPayersUseCase(port, io), FetchCustomerTypeUseCase(customer, io), io),
            NoErrorExpected
        )
        val events = mutableListOf<SelveRiaViewModel.UiEvent>()
        // Subscribing before reloadInitialFormData keeps events sent during the load from being
        // missed.
        viewModel.events.onEach { events += it }.launchIn(MainScope())
        viewModel.reloadInitialFormData()
        // Runs the work queued on the main looper, so the load and the event delivery are done
        // before returning.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel to events
    }

    @Test
    fun `the tax transfer form preselects the default account, or none when no account is default`() {
        val (withDefault, events) = load(Result2.Success(listOf(account("1", false), account("2", true))))
        assertEquals(listOf(SelveRiaViewModel.UiEvent.Continue), events)
        // Account 2 is the only default, so it is chosen and the no-default flag stays false.
        assertEquals("2" to false, withDefault.selectedBankAccount?.id to withDefault.noDefaultAccount)
        val (noDefault, _) = load(Result2.Success(listOf(account("1", false), account("2", false))))
        // With no default account nothing is preselected and the flag is set instead.
        assertEquals(null to true, noDefault.selectedBankAccount to noDefault.noDefaultAccount)
    }

    @Test
    fun `a failed account load shows the generic error`() {
        val (_, events) = load(Result2.Failure(SelveRiaFailureState.RejectedTransfer))
        // The account failure, here RejectedTransfer, is shown as the generic error, not as a
        // reason of its own.
        assertEquals(listOf(SelveRiaViewModel.UiEvent.Error(GlobalErrorType.GENERIC_ERROR)), events)
    }
}
