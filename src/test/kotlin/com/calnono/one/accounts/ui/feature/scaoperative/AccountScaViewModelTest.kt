/*
 * Runs the SCA view model through validate and then confirm, over one fake of the SCA operations.
 * getScaResult always returns the same challenge. submitScaOtp records its first argument, then
 * returns the confirm result each test chooses. otpEntered makes the two calls in that order and
 * waits up to two seconds for the first event. A view model that emits nothing therefore fails on
 * timeout instead of hanging.
 */
package com.calnono.one.accounts.ui.feature.scaoperative

import account.home.ScaOperations
import app.core.result.Result2
import app.sca.ValidateScaModel
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.accounts.domain.model.filter.AccountTransactionFilterModel
import com.calnono.one.accounts.domain.usecase.scaoperative.ConfirmScaUseCase
import com.calnono.one.accounts.domain.usecase.scaoperative.ValidateScaUseCase
import com.calnono.one.domain.model.sca.CommonScaErrorModel
import com.calnono.one.domain.model.sca.ScaErrorModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountScaViewModelTest {

    private val challenge = ValidateScaModel()
    private val filter = AccountTransactionFilterModel()
    /**
     * Holds the first argument of the last submitScaOtp call, checked by identity against
     * challenge.
     */
    private var submitted: Any? = null

    private fun viewModel(confirm: Result2<Unit, CommonScaErrorModel>): AccountScaViewModel {
        val sca = fake<ScaOperations> { n, a ->
            when (n) {
                "getScaResult" -> Result2.Success(challenge)
                "submitScaOtp" -> { submitted = a[0]; confirm }
                else -> error(n)
            }
        }
        val dispatchers = UnconfinedIoDispatchers
        return AccountScaViewModel(ValidateScaUseCase(sca, dispatchers), ConfirmScaUseCase(sca, dispatchers),
            NoErrorExpected)
    }

    private fun AccountScaViewModel.otpEntered(): Any = run {
        // Validation runs first. The first test expects the challenge fetched here to be exactly
        // what confirmSca submits.
        validateSca(missingOtp = false, filter = filter)
        confirmSca("123456", filter)
        // withTimeout takes milliseconds. If no event arrives, TimeoutCancellationException ends
        // the test.
        runBlocking { withTimeout(2000) { eventFlow.first() } }
    }

    @Test
    fun theOtpIsConfirmedAgainstTheValidatedChallenge() {
        assertEquals(AccountScaViewModel.ScaEvent.Success, viewModel(Result2.Success(Unit)).otpEntered())
        assertSame(challenge, submitted)
    }

    @Test
    fun aRejectedOtpShowsTheServiceMessage() {
        val error = object : ScaErrorModel {}
        // Both the failure's message and its error model must reach OtpError.
        assertEquals(AccountScaViewModel.ScaEvent.OtpError("Wrong code", error),
            viewModel(Result2.Failure(CommonScaErrorModel("Wrong code", error))).otpEntered())
    }
}
