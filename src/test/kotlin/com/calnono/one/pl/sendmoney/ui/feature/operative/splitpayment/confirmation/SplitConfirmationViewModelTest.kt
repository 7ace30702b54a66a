/*
 * Runs SplitConfirmationViewModel with the authorization and confirmation use cases over a faked
 * transfer port and username source. The port answers authorization with the chosen SCA scenario
 * and records each submitted payment. Without SCA the payment is submitted at once, with SCA the
 * scenario is passed on, and a rejected submission is mapped to an error state.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.confirmation

import android.os.Looper
import app.core.result.Result2
import app.port.TransactionPort
import app.port.TransferPort
import app.sendmoney.models.SplitMobileAuthorizationDataModel
import app.sendmoney.models.SplitPaymentBankAccountModel
import app.sendmoney.models.SplitPaymentEvent
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.sendmoney.domain.enum_.TransferType
import com.calnono.one.pl.sendmoney.domain.usecase.FetchUsernameUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.splitpayment.AuthorizeSplitPaymentUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.splitpayment.ConfirmSplitTransferUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sendmoney.confirmation2.ConfirmationState

@RunWith(RobolectricTestRunner::class)
class SplitConfirmationViewModelTest {
    private val dispatchers = UnconfinedDispatchers
    private val account = SplitPaymentBankAccountModel("1", "main", "11109010140000071219812874", AmountModel(), true, 70, null, 85, null, null, "PLN")
    private val auth = SplitMobileAuthorizationDataModel(AmountModel(), AmountModel(), account, account, "VAT", null, "", TransferType.Elixir, true, false)
    /**
     * Shared by every authorize call in one test instance, so a test that calls it more than once
     * sees all submissions together.
     */
    private val submitted = mutableListOf<SplitMobileAuthorizationDataModel>()

    /**
     * Each call builds a new view model, subscribes to its effects, authorizes the fixed payment
     * and idles the main looper so all effects are in before returning.
     */
    private fun authorize(scenario: ScaScenarioModel, submitResult: Result2<Unit, SplitPaymentEvent>): Pair<SplitConfirmationViewModel, List<ConfirmationState>> {
        // Any port call other than authorizing and submitting fails the test.
        val port = fake<TransferPort> { n, a ->
            when (n) {
                "authorizeSplitPayment" -> Result2.Success(scenario)
                "submitSplitPayment" -> submitResult.also { submitted += a[0] as SplitMobileAuthorizationDataModel }
                else -> error(n)
            }
        }
        val user = fake<TransactionPort> { n, _ ->
            if (n == "getUsername") "jan.kowalski" else error(n)
        }
        val viewModel = SplitConfirmationViewModel(AuthorizeSplitPaymentUseCase(port, dispatchers), ConfirmSplitTransferUseCase(port, dispatchers),
            FetchUsernameUseCase(user, dispatchers),
            NoErrorExpected)
        val effects = mutableListOf<ConfirmationState>()
        // The effects are subscribed before authorizeTransfer, so none sent during it are lost.
        viewModel.effects.onEach { effects += it }.launchIn(CoroutineScope(Dispatchers.Main.immediate))
        viewModel.authorizeTransfer(auth)
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel to effects
    }

    @Test
    fun `a transfer needing no SCA is confirmed at once with the user's name and the skipped flag`() {
        val (_, effects) = authorize(ScaScenarioModel.NoScaValidation(), Result2.Success(Unit))
        // The submitted copy differs from the input only by the fetched username and by scaSkipped
        // set to true.
        assertEquals(listOf(auth.copy(username = "jan.kowalski", scaSkipped = true)), submitted)
        // After a successful submission the only effect is Idle.
        assertEquals(listOf(ConfirmationState.Idle), effects)
    }

    @Test
    fun `an SCA scenario is handed on without confirming, and a rejected confirmation maps its event`() {
        val (viewModel, effects) = authorize(ScaScenarioModel.OtpSca(), Result2.Success(Unit))
        // An OTP scenario is handed on inside ConfirmationOK, and nothing is submitted.
        assertEquals(listOf(ConfirmationState.ConfirmationOK(ScaScenarioModel.OtpSca())), effects)
        // Checked before the calls below, which do submit and would add to the shared list.
        assertEquals(false to emptyList<SplitMobileAuthorizationDataModel>(), viewModel.uiState.value.isLoading to submitted)
        // A Start event from a failed submission becomes the generic initial error.
        assertEquals(listOf(ConfirmationState.ErrorState.InitialError(com.calnono.one.domain.error.GlobalErrorType.GENERIC_ERROR)),
            authorize(ScaScenarioModel.NoScaValidation(), Result2.Failure(SplitPaymentEvent.Start)).second)
        // A Cancel event becomes the Cancelled state.
        assertEquals(listOf(ConfirmationState.ErrorState.Cancelled),
            authorize(ScaScenarioModel.NoScaValidation(), Result2.Failure(SplitPaymentEvent.Cancel)).second)
    }
}
