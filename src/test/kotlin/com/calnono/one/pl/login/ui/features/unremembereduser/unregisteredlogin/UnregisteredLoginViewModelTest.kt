/*
 * Tests the first login step for an unremembered user. A repository fake answers login with a
 * chosen result and logs each request, and answers fetchTermsAndConditions with a fixed key model.
 * events() builds the view model, subscribes to its events, runs the given actions with the view
 * model as receiver, and drains the main looper. The error mapper rethrows whatever it gets, so
 * any exception that reaches it fails the test instead of becoming an event.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.unregisteredlogin

import android.os.Looper
import app.core.result.Result2
import app.login.LoginRepository
import app.login.model.LoginError
import app.login.model.LoginModel
import app.login.model.PubKeyModel
import app.login.model.SecondFactorDataModel
import auth.requests.LoginRequestModel
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.login.domain.model.FinalStateEnum
import com.calnono.one.pl.login.domain.usecase.LoginUseCase
import com.calnono.one.pl.login.domain.usecase.PubKeyUseCase
import com.calnono.one.pl.login.ui.features.unremembereduser.unregisteredlogin.UnregisteredLoginViewModel.Event
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UnregisteredLoginViewModelTest {

    private val requests = mutableListOf<Any?>()

    /**
     * The same login result is returned for every login call. act runs with the view model as
     * receiver, so the tests call its methods directly.
     */
    private fun events(login: Result2<LoginModel, LoginError>, act: UnregisteredLoginViewModel.() -> Unit): List<Event> {
        val repository = fake<LoginRepository> { n, a ->
            when (n) {
                "login" -> login.also { requests += a[0] }
                "fetchTermsAndConditions" -> Result2.Success(PubKeyModel("00af", "010001"))
                else -> error(n)
            }
        }
        val dispatchers = UnconfinedIoDispatchers
        val viewModel = UnregisteredLoginViewModel(
            LoginUseCase(repository, dispatchers), PubKeyUseCase(repository, dispatchers),
            object : GlobalErrorMapper { override fun map(throwable: Throwable) = throw throwable }, NikValidatorImpl()
        )
        val events = mutableListOf<Event>()
        viewModel.events.onEach { events += it }.launchIn(MainScope())
        viewModel.act()
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }

    @Test
    fun `a valid customer number goes on to the masked password with the last attempt warning`() {
        // User id 12345678 with a FINAL second-factor state; for this model, the expected
        // NavigateToLogin has both isMaskedLogin and showLastAttemptAlert set to true.
        val model = LoginModel(12345678, true, 0, null, SecondFactorDataModel(FinalStateEnum.FINAL), null)
        val events = events(Result2.Success(model)) {
            updateNik("12345678")
            onNextClick()
            login("12345678")
        }
        // A numeric entry is sent as userId, while in the next test "jan.kowalski" goes as
        // userAlias.
        assertEquals(listOf<Any?>(LoginRequestModel(userId = 12345678)), requests)
        assertEquals(listOf(Event.CheckBlacklistedApps("12345678"), Event.NavigateToLogin(isMaskedLogin = true, showLastAttemptAlert = true)), events)
    }

    @Test
    fun `a login refused without an error code shows the generic error`() {
        // A GenericError with no code is expected to become Event.Error() with its default
        // arguments.
        assertEquals(listOf(Event.Error()), events(Result2.Failure(LoginError.GenericError())) { login("jan.kowalski") })
        assertEquals(listOf<Any?>(LoginRequestModel(userAlias = "jan.kowalski")), requests)
    }
}
