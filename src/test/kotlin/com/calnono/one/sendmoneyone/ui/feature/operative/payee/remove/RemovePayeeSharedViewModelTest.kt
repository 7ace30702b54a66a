/*
 * Checks the remove-payee set-up. A fake repository answers setUpRemovePayees, and the view model
 * publishes either SetUpOk with the scenario or SetUpError with the service message on its state
 * flow. On success it keeps the payee and scenario in the shared store for later steps.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.remove

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import app.payees.removal.RemoveCalleTecModel
import app.sendmoney.model.BankDetailsModel
import app.sendmoney.model.TransferBeneficiary
import app.store.MapStore
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.sendmoney.domain.model.operative.transfer.BankIdentifierModelType
import com.calnono.one.sendmoney.domain.usecase.operative.payee.remove.SetUpRemovePayeesUseCase
import country.error.CountryErrorResult
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.RemovePayeesRepository
import sca.payee.ScaPayeeState

@RunWith(RobolectricTestRunner::class)
class RemovePayeeSharedViewModelTest {

    /**
     * Shared by setUp and the assertions, so a test can read what the view model stored. It is new
     * for each test instance.
     */
    private val store = MapStore()

    private fun setUp(answer: Result2<RemoveCalleTecModel, CountryErrorResult>): List<RemovePayeeSharedViewModel.SetUpState> {
        val repository = fake<RemovePayeesRepository> { n, _ -> if (n == "setUpRemovePayees") answer else error(n) }
        val viewModel = RemovePayeeSharedViewModel(store, SetUpRemovePayeesUseCase(repository, UnconfinedIoDispatchers),
            NoErrorExpected)
        val states = mutableListOf<RemovePayeeSharedViewModel.SetUpState>()
        // Collection starts and the looper idles before setUp. The expected lists hold only the
        // set-up outcome, so nothing reaches the collector before setUp runs.
        viewModel.stateFlow.onEach { states += it }.launchIn(viewModel.viewModelScope)
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.setUp()
        shadowOf(Looper.getMainLooper()).idle()
        return states
    }

    @Test
    fun aPayeeReadyForRemovalIsKeptForTheNextStepsWithItsSignatureScenario() {
        // Its fields are fixed values; only its identity is checked below.
        val payee = TransferBeneficiary("Mum", "Anna", "PL01", "p1", AmountModel(), "PL", BankIdentifierModelType.IBAN, BankDetailsModel(), true, true, false)
        val scenario = ScaScenarioModel.OtpSca()
        assertEquals(listOf(RemovePayeeSharedViewModel.SetUpState.SetUpOk(scenario)), setUp(Result2.Success(RemoveCalleTecModel(scenario, payee))))
        // Kept under the canonical name of ScaPayeeState.
        val kept = store.get<ScaPayeeState>(ScaPayeeState::class.java.canonicalName!!)!!
        // assertSame shows the stored payee is the very object the repository returned, not a
        // rebuilt one.
        assertSame(payee, kept.payeeDetail)
        assertEquals(scenario, kept.scaScenarioModel)
    }

    @Test
    fun aRefusedSetUpShowsTheServiceMessage() {
        // The general error's message, its second argument, is the text of SetUpError.
        assertEquals(listOf(RemovePayeeSharedViewModel.SetUpState.SetUpError("Payee locked")), setUp(Result2.Failure(CountryErrorResult.GeneralError("E1", "Payee locked"))))
    }
}
