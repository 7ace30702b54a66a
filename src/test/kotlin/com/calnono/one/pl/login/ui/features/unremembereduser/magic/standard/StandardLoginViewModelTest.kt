/*
 * Tests StandardLoginViewModel, where the password is typed with updateMagic and submitted with
 * validateMagic. viewModel() wires the use cases to one repository fake and to an encryption fake
 * that returns "enc-" plus its argument, and subscribes the shared events list before any test
 * step. A padded valid password must be saved and encrypted in trimmed form and lead to the SMS
 * code screen. A blank one must only set BLANK_MAGIC in the state.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.magic.standard

import android.os.Looper
import app.core.result.Result2
import app.login.LoginRepository
import app.login.model.ChallengeModel
import app.login.model.LoginModel
import app.login.model.SecondFactorDataModel
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.domain.velrero.usecase.EncryptMagicUseCase
import com.calnono.one.pl.login.domain.model.AuthorizationTypeEnum
import com.calnono.one.pl.login.domain.usecase.GenerateTKeyUseCase
import com.calnono.one.pl.login.domain.usecase.LocalLoginUseCase
import com.calnono.one.pl.login.domain.usecase.LocalUserNameUseCase
import com.calnono.one.pl.login.ui.features.unremembereduser.magic.BaseMagicViewModelV2.ViewEvent
import com.calnono.one.pl.login.ui.features.unremembereduser.magic.DefaultMagicValidator
import com.calnono.one.pl.login.ui.features.unremembereduser.magic.MagicValidationState
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import security.pin.PinChangeService

@RunWith(RobolectricTestRunner::class)
class StandardLoginViewModelTest {

    private val saved = mutableListOf<Any?>()
    /**
     * Filled by the subscription made in viewModel(). The blank test adds it to saved and expects
     * an empty sum, so neither list may get an entry.
     */
    private val events = mutableListOf<ViewEvent>()

    private fun viewModel(): StandardLoginViewModel {
        val io = UnconfinedIoDispatchers
        // The default challenge is SOFTWARE_TOKEN, with both TOKEN_TIME and SMS_CODE among the
        // challenges. With SMS_CODE present, the expected event is NavigateToOtpSms rather than a
        // token time request.
        val softwareToken = SecondFactorDataModel(
            challenges = listOf(
                ChallengeModel(AuthorizationTypeEnum.TOKEN_TIME, "t"),
                ChallengeModel(AuthorizationTypeEnum.SMS_CODE, "s")
            ),
            defaultChallenge = ChallengeModel(AuthorizationTypeEnum.SOFTWARE_TOKEN, "st")
        )
        val login = fake<LoginRepository> { n, a ->
            when (n) {
                "getDeviceId" -> "Jan"
                "getLoginResponse" -> LoginModel(1, true, 0, null, softwareToken, null)
                "saveMagicValue" -> saved.add(a[0]).let { }
                else -> error(n)
            }
        }
        return StandardLoginViewModel(
            LocalUserNameUseCase(login, io), LocalLoginUseCase(login, io),
            EncryptMagicUseCase(fake<PinChangeService> { _, a -> Result2.Success("enc-${a[0]}") }, io),
            GenerateTKeyUseCase(login, io), fake(), DefaultMagicValidator()
        ).also { it.events.onEach { e -> events += e }.launchIn(MainScope()) }
    }

    @Test
    fun `a software token login with an SMS challenge among others goes to the SMS code after the trimmed password is encrypted`() {
        val viewModel = viewModel()
        // The spaces around "tajne1" are expected to be dropped before both saving and encrypting.
        viewModel.updateMagic("  tajne1 ")
        viewModel.validateMagic()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(ViewEvent.OnEncryptedMagicReady("enc-tajne1"), ViewEvent.NavigateToOtpSms), events)
        assertEquals(listOf<Any?>("tajne1"), saved)
    }

    @Test
    fun `a blank password shows its error and sends nothing`() {
        val viewModel = viewModel()
        viewModel.updateMagic("   ")
        viewModel.validateMagic()
        shadowOf(Looper.getMainLooper()).idle()
        // A blank password is reported through state.value.error, not through an event.
        assertEquals(MagicValidationState.BLANK_MAGIC, viewModel.state.value.error)
        assertEquals(emptyList<Any?>(), saved + events)
    }
}
