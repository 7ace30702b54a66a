/*
 * Builds the standing-order removal view model over one fake set of SCA operations and checks what
 * its LiveData results emit. It also checks which operations ran, in which order, through the
 * shared calls list. Setting up confirms first and asks for the removal data only when
 * confirmation succeeds. Signature validation sends the two lists in one request and brackets its
 * result with loading states.
 */
package com.calnono.one.sendmoney.ui.feature.operative.standingorder.remove

import android.os.Looper
import app.core.model.ConfirmationResult
import app.core.result.Result2
import app.sca.scenario2.ScaOperations
import app.session.login.GlobalErrorMapperImpl
import app.standingorder.signature.StandingOrderValidateSignatureRequest
import cards.operativeerror.CardsOperativeError
import cards.operativeerror.RemoveStandingOrderModel
import com.calnono.one.domain.error.model.CardsOperativeErrorType
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.sendmoney.domain.usecase.operative.standingorder.remove.ConfirmRemoveStandingOrderUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.standingorder.remove.SetUpRemoveStandingOrderUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.standingorder.remove.ValidateOtpStandingOrderUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.standingorder.remove.ValidateSignatureStandingOrderUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemoveStandingOrderViewModelTest {
    private val dispatchers = UnconfinedDispatchers
    private val removal = RemoveStandingOrderModel(null)
    private val scenario = ScaScenarioModel.NoScaValidation()
    /**
     * Records the confirm and removeStandingOrder calls by name and each signature request as the
     * object itself. The assertions can then check both the order and the request content.
     */
    private val calls = mutableListOf<Any>()

    /**
     * Only the confirmation result varies between tests. The removal and the signature scenario
     * always succeed.
     */
    private fun viewModel(confirmed: Result2<ConfirmationResult, CardsOperativeError>): RemoveStandingOrderViewModel {
        val operations = object : ScaOperations {
            override fun confirm() = confirmed.also { calls += "confirm" }
            override fun removeStandingOrder(): Result2<RemoveStandingOrderModel, CardsOperativeErrorType> =
                Result2.Success(removal).also { calls += "removeStandingOrder" }
            override fun scaWithSignature(signature: StandingOrderValidateSignatureRequest): Result2<ScaScenarioModel, CardsOperativeError> =
                Result2.Success(scenario).also { calls += signature }
        }
        return RemoveStandingOrderViewModel(
            GlobalErrorMapperImpl(),
            ValidateOtpStandingOrderUseCase(operations, dispatchers),
            ValidateSignatureStandingOrderUseCase(operations, dispatchers),
            SetUpRemoveStandingOrderUseCase(operations, dispatchers),
            ConfirmRemoveStandingOrderUseCase(operations, dispatchers)
        )
    }

    /**
     * Collects every value the LiveData delivers once observed, after pending main-looper work has
     * run.
     */
    private fun <T> androidx.lifecycle.LiveData<T>.values(): List<T> {
        val values = mutableListOf<T>()
        observeForever { values += it }
        shadowOf(Looper.getMainLooper()).idle()
        return values
    }

    @Test
    fun setUpGivesTheRemovalDataOnceConfirmedAndTheSignatureGoesInOneRequest() {
        val viewModel = viewModel(Result2.Success(ConfirmationResult()))
        // A successful confirmation makes setUp emit only the removal model.
        assertEquals(listOf<Any>(removal), viewModel.setUp().values())
        // Loading is switched on before the scenario arrives and switched off after it.
        assertEquals(
            listOf(
                RemoveStandingOrderViewModel.UiState.Loading(true),
                RemoveStandingOrderViewModel.UiState.OnSuccess(scenario),
                RemoveStandingOrderViewModel.UiState.Loading(false)
            ),
            viewModel.validateSignature(listOf("4", "9"), listOf(2, 5)).values()
        )
        // Confirm runs before the removal request. The digits and positions travel together as one
        // request, not one call per digit.
        assertEquals(listOf("confirm", "removeStandingOrder", StandingOrderValidateSignatureRequest(listOf("4", "9"), listOf(2, 5))), calls)
    }

    @Test
    fun failedSetUpGivesTheErrorAndNoRemovalData() {
        val error = CardsOperativeError.GeneralError("E9", "blocked", "Standing order cannot be removed")
        // A failed confirmation makes setUp emit the error itself.
        assertEquals(listOf<Any>(error), viewModel(Result2.Failure(error)).setUp().values())
        // Only "confirm" was recorded, so the removal data is never requested after a failure.
        assertEquals(listOf<Any>("confirm"), calls)
    }
}
