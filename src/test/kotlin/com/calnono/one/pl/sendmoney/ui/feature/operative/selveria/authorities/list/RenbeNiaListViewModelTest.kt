/*
 * The helper builds a fresh list view model over the real lookup-and-verify use case chain, fed by
 * a fake TaxPort whose answer the caller chooses. It records every account number looked up,
 * collects the emitted actions on MainScope, and asks to validate account "222" against two
 * offices. The single test runs it once with a failed lookup and once with an empty success,
 * sharing one list of looked-up numbers across both runs.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.list

import android.os.Looper
import app.core.result.Result2
import app.port.TaxPort
import app.renbenia.ui.RenbeNiaAction
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.sendmoney.domain.model.selveria.CylaRelModel
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.FetchCylaRelAccountForValidationUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.FetchExternalElriDorUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.VerifyCylaRelAccountUseCase
import app.format.IbanFormatter
import cylarel.CylaRelItemMapper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import selveria.ExternalElriDorParametersModel
import selveria.SelveRiaFailureState

@RunWith(RobolectricTestRunner::class)
class RenbeNiaListViewModelTest {

    /**
     * The account number doubles as the office name suffix; every office uses the US account type.
     */
    private fun office(account: String) = CylaRelModel("Office $account", "", account, null, null, null, null, CylaRelModel.AccountType.US, null)

    /**
     * Appends to looked rather than replacing it, so the caller can check the lookups across
     * several calls.
     */
    private fun validate(answer: Result2<List<Nothing>, SelveRiaFailureState>, looked: MutableList<Any?>): List<RenbeNiaAction> {
        val io = UnconfinedIoDispatchers
        // Records the accountNo of the first argument on every call, whatever the method name, and
        // returns the chosen answer.
        val tax = fake<TaxPort> { _, args -> looked += (args[0] as ExternalElriDorParametersModel).accountNo; answer }
        val viewModel = RenbeNiaListViewModel(
            FetchCylaRelAccountForValidationUseCase(FetchExternalElriDorUseCase(tax, io), VerifyCylaRelAccountUseCase(fake<TimeManager>(), io), io),
            CylaRelItemMapper(IbanFormatter()),
            NoErrorExpected
        )
        val events = mutableListOf<RenbeNiaAction>()
        viewModel.events.onEach { events += it }.launchIn(MainScope())
        // Only the office whose account is "222" should be looked up; "111" is there to prove the
        // choice.
        viewModel.validateAccount("222", listOf(office("111"), office("222")))
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }

    @Test
    fun `the chosen office's account is checked, a rejected lookup is an error, no valid account closes the list`() {
        val looked = mutableListOf<Any?>()
        // A rejected lookup becomes the generic error action.
        assertEquals(listOf(RenbeNiaAction.ShowError(GlobalErrorType.GENERIC_ERROR)), validate(Result2.Failure(SelveRiaFailureState.RejectedTransfer), looked))
        // A successful lookup that returns no accounts dismisses the list.
        assertEquals(listOf(RenbeNiaAction.Dismissed), validate(Result2.Success(emptyList()), looked))
        // Each of the two runs looked up "222" exactly once, and "111" was never looked up.
        assertEquals(listOf<Any?>("222", "222"), looked)
    }
}
