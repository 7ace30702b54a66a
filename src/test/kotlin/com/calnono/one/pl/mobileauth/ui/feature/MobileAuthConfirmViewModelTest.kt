/*
 * Checks PIN confirmation of a pending mobile-auth challenge. The `viewModel` helper builds the
 * view model with a fixed interactor result and hands it the challenge. `eventsAfterPin` then
 * types the PIN one digit at a time and gathers the emitted actions. The tests check which
 * `InputConfirmChallenge` reached the interactor, which action followed, and the resulting UI
 * state (title, PIN, loading).
 */
package com.calnono.one.pl.mobileauth.ui.feature

import android.os.Looper
import app.auth.challenge.InputConfirmChallenge
import app.auth.pending.MobileAuthPendingChallengeModel
import app.auth.pending.MobileAuthSoftwareTokenKeyModel
import app.core.result.Result2
import app.login.LoginRepository
import app.login.model.LoginError
import app.mobileauth.confirm.MobileAuthConfirmAction
import app.usecase.BalanceInteractor
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.login.domain.usecase.GetEncryptedTokenUseCase
import com.calnono.one.pl.login.domain.usecase.GetIsBiometricsActiveUseCase
import com.calnono.one.pl.login.domain.usecase.HasBiometricTokenUseCase
import com.calnono.one.pl.mobileauth.domain.usecase.MobileAuthConfirmChallengeUseCase
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MobileAuthConfirmViewModelTest {

    private val dispatchers = UnconfinedDispatchers
    /**
     * Holds every `InputConfirmChallenge` handed to the interactor, in call order.
     */
    private val sent = mutableListOf<InputConfirmChallenge>()
    /**
     * The expected request reuses this challenge's id 7, "auth-1", "challenge-x" and the id and
     * type of its single PIN key.
     */
    private val pending = MobileAuthPendingChallengeModel(
        7L, "auth-1", "Card payment 12.00 PLN", "challenge-x",
        listOf(MobileAuthSoftwareTokenKeyModel("pin-key", "pin", "PIN")), "2030-01-01", "WEB",
    )

    private fun viewModel(result: Result2<Unit, LoginError>): MobileAuthConfirmViewModel {
        val interactor = object : BalanceInteractor {
            // Records the input and then returns the fixed result the test chose.
            override fun execute(inputConfirmChallenge: InputConfirmChallenge) = result.also { sent += inputConfirmChallenge }
        }
        val login = fake<LoginRepository>()
        return MobileAuthConfirmViewModel(
            MobileAuthConfirmChallengeUseCase(interactor, dispatchers),
            object : GlobalErrorMapper { override fun map(throwable: Throwable) = error("no exception expected") },
            GetEncryptedTokenUseCase(login, dispatchers),
            NoErrorExpected,
            GetIsBiometricsActiveUseCase(login, dispatchers),
            HasBiometricTokenUseCase(login, dispatchers),
        ).apply { setChallenge(pending) }
    }

    /**
     * Starts collecting actions, calls `onPinChanged` with each growing prefix (for "1234": "1",
     * "12", "123", "1234"), then idles the main looper and returns what was emitted.
     */
    private fun MobileAuthConfirmViewModel.eventsAfterPin(pin: String): List<MobileAuthConfirmAction> {
        val events = mutableListOf<MobileAuthConfirmAction>()
        eventFlow.onEach { events += it }.launchIn(MainScope())
        (1..pin.length).forEach { onPinChanged(pin.take(it)) }
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }

    @Test
    fun `a fourth PIN digit confirms the challenge with the PIN key and the typed code`() {
        val viewModel = viewModel(Result2.Success(Unit))
        // `sent.single()` shows that only one of the four prefix calls reached the interactor. A
        // successful confirmation emits `Cancelled`.
        assertEquals(listOf(MobileAuthConfirmAction.Cancelled), viewModel.eventsAfterPin("1234"))
        // The PIN type and key id come from the challenge's key, and "1234" is the typed code.
        assertEquals(InputConfirmChallenge(7L, "PIN", "get on repository", "auth-1", "challenge-x", "pin-key", "1234", null), sent.single())
        assertEquals("Card payment 12.00 PLN", viewModel.uiStateFlow.value.operationTitle)
        assertFalse(viewModel.uiStateFlow.value.isLoading)
    }

    @Test
    fun `a refused confirmation clears the PIN, goes back to idle and ends loading`() {
        val viewModel = viewModel(Result2.Failure(LoginError.AppTemporarilyUnavailable))
        // A failed confirmation emits `Idle` and leaves the PIN field empty.
        assertEquals(listOf(MobileAuthConfirmAction.Idle), viewModel.eventsAfterPin("9876"))
        assertEquals("", viewModel.uiStateFlow.value.pin)
        assertFalse(viewModel.uiStateFlow.value.isLoading)
    }
}
