/*
 * Loads payment accounts into the select-account view model through the real use case and a fake
 * repository, then checks the single state it emits. states sets an optional selected account
 * before loading, records the repository's first argument and collects every state on the main
 * scope. The tests cover the default account being checked, a given selection matched by its last
 * four digits, and a failure giving Idle.
 */
package com.calnono.one.pl.valsarex.ui.payment.selectAccount

import android.os.Looper
import app.core.result.Result2
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.pl.valsarex.domain.data.ValsarexAccountModel
import com.calnono.pl.valsarex.domain.usecase.GetAccountsForPaymentUseCase
import java.math.BigDecimal
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import valsarex.repository.ValsarexPaymentRepository
import com.calnono.one.pl.valsarex.ui.payment.selectAccount.ValsarexPaymentSelectAccountViewModel.ViewState

@RunWith(RobolectricTestRunner::class)
class ValsarexPaymentSelectAccountViewModelTest {

    private val dispatchers = UnconfinedDispatchers
    /**
     * Holds the first argument of the latest repository call, checked against the payment type the
     * use case asks for.
     */
    private var askedType: Any? = null

    private fun account(id: String, number: String, default: Boolean) =
        ValsarexAccountModel(id, "Account $id", number, BigDecimal("10.00"), default, null, "PERSONAL")

    private fun states(result: Result2<List<ValsarexAccountModel>, Any>, selected: String?): List<ViewState> {
        val repository = fake<ValsarexPaymentRepository> { _, a ->
            askedType = a[0]
            result
        }
        val viewModel = ValsarexPaymentSelectAccountViewModel(GetAccountsForPaymentUseCase(dispatchers, repository))
        val states = mutableListOf<ViewState>()
        viewModel.stateFlow.onEach { states += it }.launchIn(MainScope())
        // The selection is set before getAccounts so the loaded list is marked against it.
        viewModel.setSelectedAccount(selected)
        viewModel.getAccounts()
        shadowOf(Looper.getMainLooper()).idle()
        return states
    }

    @Test
    fun `accounts of payment type 16 are listed with the default one checked when none is selected`() {
        val states = states(Result2.Success(listOf(account("1", "PL0011112222", false), account("2", "PL0033334444", true))), null)
        val items = (states.single() as ViewState.AccountsGetComplete).items
        assertEquals(16, askedType)
        // With no selection, the account flagged as default, id 2, is the one checked.
        assertEquals(listOf("1" to false, "2" to true), items.map { it.accountId to it.isSelected })
        assertEquals("PL0033334444", items[1].accountNumber)
    }

    @Test
    fun `a selected account is matched by its last four digits and a failure sends Idle`() {
        // 9999 2222 ends in 2222, as does PL0011112222, so account 1 is checked and the default
        // account 2 is not.
        val states = states(Result2.Success(listOf(account("1", "PL0011112222", false), account("2", "PL0033334444", true))), "9999 2222")
        assertEquals(listOf(true, false), (states.single() as ViewState.AccountsGetComplete).items.map { it.isSelected })
        assertEquals(listOf<ViewState>(ViewState.Idle), states(Result2.Failure(Any()), null))
    }
}
