/*
 * Tests the SMS one-time-code screen in two steps, against one repository fake that logs every
 * authenticateWithChallenge and authenticate request in a shared list. First, a five-digit code is
 * refused by validation with SFA_TOO_SHORT, and no authenticate call is made. Then a six-digit
 * code is sent as the response to the SMS challenge, after the challenge itself was requested for
 * user 7. A successful authenticate must leave NavigateToGartaVo as the only event.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.sfa.sms

import android.os.Looper
import app.core.result.Result2
import app.login.LoginRepository
import app.login.model.AuthenticateModel
import app.login.model.ChallengeModel
import app.login.model.LoginModel
import app.login.model.ResponseModel
import app.login.model.SecondFactorDataModel
import auth.requests.AuthenticateRequestModel
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.login.domain.model.AuthorizationTypeEnum
import com.calnono.one.pl.login.domain.usecase.AuthenticateInitUseCase
import com.calnono.one.pl.login.domain.usecase.AuthenticateUseCase
import com.calnono.one.pl.login.domain.usecase.LocalLoginUseCase
import com.calnono.one.pl.login.ui.features.unremembereduser.sfa.BaseSfaViewModel.SfaEvent
import com.calnono.one.pl.login.ui.features.unremembereduser.sfa.DefaultSfaValidator
import com.calnono.one.pl.login.ui.features.unremembereduser.sfa.SfaValidationState
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OtpSmsLoginViewModelTest {

    @Test
    fun `the sms code is sent after the challenge, a short code is refused before any call`() {
        val io = UnconfinedIoDispatchers
        val sms = ChallengeModel(AuthorizationTypeEnum.SMS_CODE, "c-1")
        val requests = mutableListOf<Any?>()
        // Both authentication calls append their first argument to requests, so the list's order
        // shows that the challenge request came before the code was sent.
        val login = fake<LoginRepository> { n, a ->
            when (n) {
                "getLoginResponse" -> LoginModel(7, false, 0, null, SecondFactorDataModel(defaultChallenge = sms), null)
                "authenticateWithChallenge" -> Result2.Success(SecondFactorDataModel()).also { requests += a[0] }
                "authenticate" -> Result2.Success(AuthenticateModel("t", "c", false, 0, 0, false, "", 1, 7)).also { requests += a[0] }
                else -> error(n)
            }
        }
        val viewModel = OtpSmsLoginViewModel(
            fake<GlobalErrorMapper>(), AuthenticateInitUseCase(login, io), AuthenticateUseCase(login, io), LocalLoginUseCase(login, io), DefaultSfaValidator()
        )
        val events = mutableListOf<SfaEvent>()
        viewModel.events.onEach { events += it }.launchIn(MainScope())
        // Drains work queued at creation and subscription before the first code is entered.
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.updateSfaValue("12345")
        viewModel.authenticateClick("enc")
        // Checked without draining the looper: the short code's error is already in stateFlow, and
        // requests later shows that this code was never sent.
        assertEquals(SfaValidationState.SFA_TOO_SHORT, viewModel.stateFlow.value.validationError)

        viewModel.updateSfaValue("123456")
        viewModel.authenticateClick("enc")
        shadowOf(Looper.getMainLooper()).idle()

        // First comes the challenge request for user 7 with the SMS default challenge and no
        // password. Then come the encrypted password, user 7 and code "123456" answering that same
        // challenge.
        assertEquals(listOf<Any?>(
            AuthenticateRequestModel(userId = 7, secondFactorData = SecondFactorDataModel(defaultChallenge = sms)),
            AuthenticateRequestModel("enc", 7, SecondFactorDataModel(response = ResponseModel(sms, "123456")))
        ), requests)
        assertEquals(listOf(SfaEvent.NavigateToGartaVo), events)
    }
}
