/*
 * Drives MaskedMagicViewModel through one password entry, using a repository fake and a scripted
 * encryption result, and records the view events it emits. enterMagic builds the view model,
 * subscribes to its events on the main scope, enters "secret1" and then drains the main looper, so
 * all events from the coroutines are collected before the assertions. The success case expects the
 * encrypted value, then TokenTimeRequired, and the raw value saved; the failure case expects only
 * a generic error.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.magic.masked

import android.os.Looper
import app.core.result.Result2
import app.error.model.AppError
import app.login.LoginRepository
import app.login.model.ChallengeModel
import app.login.model.LoginModel
import app.login.model.SecondFactorDataModel
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.domain.velrero.usecase.EncryptMagicUseCase
import com.calnono.one.pl.login.domain.model.AuthorizationTypeEnum
import com.calnono.one.pl.login.domain.usecase.GenerateTKeyUseCase
import com.calnono.one.pl.login.domain.usecase.LocalLoginUseCase
import com.calnono.one.pl.login.domain.usecase.LocalUserNameUseCase
import com.calnono.one.pl.login.ui.features.unremembereduser.magic.BaseMagicViewModel.ViewEvent
import com.calnono.one.pl.login.ui.features.unremembereduser.magic.DefaultMagicValidator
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
class MaskedMagicViewModelTest {

    /**
     * Holds the arguments of saveMagicValue calls in order. JUnit makes a new test instance for
     * each test, so the list starts empty every time.
     */
    private val saved = mutableListOf<Any?>()

    private fun enterMagic(encrypted: Result2<String, AppError>): List<ViewEvent> {
        val io = UnconfinedIoDispatchers
        // The default challenge is SOFTWARE_TOKEN and only TOKEN_TIME is listed among the
        // challenges; with this response the success test expects TokenTimeRequired.
        val softwareToken = SecondFactorDataModel(
            challenges = listOf(ChallengeModel(AuthorizationTypeEnum.TOKEN_TIME, "t")),
            defaultChallenge = ChallengeModel(AuthorizationTypeEnum.SOFTWARE_TOKEN, "s")
        )
        // Answers repository calls by method name n with arguments a. Any call not listed fails
        // through error(n), so an unexpected repository call breaks the test. The .let {} turns
        // the Boolean from add into Unit.
        val login = fake<LoginRepository> { n, a ->
            when (n) {
                "getDeviceId" -> "Jan"
                "getLoginResponse" -> LoginModel(1, true, 0, null, softwareToken, null)
                "saveMagicValue" -> saved.add(a[0]).let { }
                else -> error(n)
            }
        }
        val viewModel = MaskedMagicViewModel(
            LocalUserNameUseCase(login, io), LocalLoginUseCase(login, io),
            EncryptMagicUseCase(fake<PinChangeService> { _, _ -> encrypted }, io), GenerateTKeyUseCase(login, io),
            fake<GlobalErrorMapper>(), DefaultMagicValidator()
        )
        val events = mutableListOf<ViewEvent>()
        viewModel.events.onEach { events += it }.launchIn(MainScope())
        viewModel.onMagicChanged("secret1")
        // Runs the queued main-looper work so the launched collection and the view model's
        // coroutines finish before the events are returned.
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }

    @Test
    fun `an entered password is stored and encrypted, then the software token login asks for the token time`() {
        assertEquals(listOf(ViewEvent.OnEncryptedMagicReady("enc"), ViewEvent.TokenTimeRequired), enterMagic(Result2.Success("enc")))
        assertEquals(listOf<Any?>("secret1"), saved)
    }

    @Test
    fun `a refused encryption is a generic error`() {
        assertEquals(listOf(ViewEvent.Error(GlobalErrorType.GENERIC_ERROR)), enterMagic(Result2.Failure(AppError.Empty)))
    }
}
