/*
 * Tests the hardware-token second-factor screen when the login response's default challenge is
 * SOFTWARE_TOKEN. The repository fake records each authenticate request, so the test can check the
 * exact request built from the entered code and the encrypted password. The view model must answer
 * with a TOKEN_TIME challenge that keeps the id "c-1", send the eight-digit code unchanged and
 * make no other repository call. It must then emit NavigateToGartaVo.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.sfa.hardwaretoken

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
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.login.domain.model.AuthorizationTypeEnum
import com.calnono.one.pl.login.domain.usecase.AuthenticateInitUseCase
import com.calnono.one.pl.login.domain.usecase.AuthenticateUseCase
import com.calnono.one.pl.login.domain.usecase.LocalLoginUseCase
import com.calnono.one.pl.login.ui.features.unremembereduser.sfa.BaseSfaViewModel.SfaEvent
import com.calnono.one.pl.login.ui.features.unremembereduser.sfa.DefaultSfaValidator
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HardwareTokenSfaViewModelTest {

    @Test
    fun `a software token challenge is answered as a token time code of eight digits, with no SMS requested`() {
        val io = UnconfinedIoDispatchers
        val requests = mutableListOf<Any?>()
        // getLoginResponse gives user 7 and the SOFTWARE_TOKEN challenge, and authenticate records
        // its request and succeeds. authenticateWithChallenge is not answered, so asking for an
        // SMS would fail through error(n).
        val login = fake<LoginRepository> { n, a ->
            when (n) {
                "getLoginResponse" -> LoginModel(7, false, 0, null,
                    SecondFactorDataModel(defaultChallenge = ChallengeModel(AuthorizationTypeEnum.SOFTWARE_TOKEN, "c-1")), null)
                "authenticate" -> Result2.Success(AuthenticateModel("t", "c", false, 0, 0, false, "", 1, 7)).also { requests += a[0] }
                else -> error(n)
            }
        }
        val viewModel = HardwareTokenSfaViewModel(
            fake(), AuthenticateInitUseCase(login, io), AuthenticateUseCase(login, io), LocalLoginUseCase(login, io), DefaultSfaValidator()
        )
        val events = mutableListOf<SfaEvent>()
        viewModel.events.onEach { events += it }.launchIn(MainScope())
        // Drains the work started by creating the view model and its subscription before the code
        // is entered.
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.updateSfaValue("12345678")
        viewModel.authenticateClick("enc")
        shadowOf(Looper.getMainLooper()).idle()

        // This challenge has the same id as the login response's challenge but type TOKEN_TIME, so
        // the view model must change the type and keep the id.
        val tokenTime = ChallengeModel(AuthorizationTypeEnum.TOKEN_TIME, "c-1")
        // The request carries the encrypted password passed to authenticateClick, user id 7 from
        // the login response, and the code as the response to the rewritten challenge.
        assertEquals(listOf<Any?>(AuthenticateRequestModel("enc", 7, SecondFactorDataModel(response = ResponseModel(tokenTime, "12345678")))), requests)
        assertEquals(listOf(SfaEvent.NavigateToGartaVo), events)
    }
}
