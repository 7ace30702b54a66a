/*
 * Runs the unauthorized new-password view model over real use cases and a fake service, then feeds
 * it pairs of entries and checks the button state, the field errors and the one-shot events.
 * viewModel builds a fresh instance and starts collecting its events; save fills both fields,
 * submits and drains the main looper. Length problems show on the fields in uiState, while content
 * problems arrive as exactly one ShowValidationError event, and none of the rejected entries
 * reaches sendNewMagic.
 */
package com.calnono.one.pl.ui.velrero

import android.os.Looper
import app.core.result.Result2
import app.session.login.GlobalErrorMapperImpl
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.domain.velrero.usecase.ConfirmVelreRoUseCase
import com.calnono.one.pl.domain.velrero.usecase.EncryptMagicUseCase
import com.calnono.one.pl.domain.velrero.usecase.ExecuteUnauthorizedVelreRoUseCase
import com.calnono.one.pl.domain.velrero.usecase.IsChallengeConfirmedUseCase
import com.calnono.one.pl.domain.velrero.usecase.LocalUserNameUseCase
import com.calnono.one.pl.login.ui.features.velrero.UnauthorizedVelreRoViewModel
import com.calnono.one.pl.login.ui.features.velrero.UnauthorizedVelreRoViewModel_Factory
import com.calnono.one.sessionmanager.domain.usecases.LogoutUseCase
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import security.pin.PinChangeService

/** The rules a new password must pass before it is sent: length per field, character classes, allowed characters, repeat. */
@RunWith(RobolectricTestRunner::class)
class VelreRoMagicRulesTest {

    /**
     * Shared by every view model built in one test, it collects the first argument of each
     * sendNewMagic call.
     */
    private val sent = mutableListOf<String>()

    private fun viewModel(): Pair<UnauthorizedVelreRoViewModel, MutableList<VelreRoEvent>> {
        val dispatchers = UnconfinedDispatchers
        // The fake answers by method name: a fixed device id, a wrapped copy of the input for
        // decryptMagic and a recorded success for sendNewMagic; any other name raises an error.
        val service = fake<PinChangeService> { name, args ->
            when (name) {
                "getDeviceId" -> "janek"
                "decryptMagic" -> Result2.Success("enc(${args[0]})")
                "sendNewMagic" -> { sent += args[0] as String; Result2.Success(Unit) }
                else -> error(name)
            }
        }
        // The generated factory takes one Provider per dependency; every use case shares the same
        // fake service and unconfined dispatchers, and the logout fake answers Unit to any call.
        val vm = UnauthorizedVelreRoViewModel_Factory.create(
            Provider { ExecuteUnauthorizedVelreRoUseCase(service, dispatchers) },
            Provider { ConfirmVelreRoUseCase(service, dispatchers) },
            Provider { GlobalErrorMapperImpl() },
            Provider { LocalUserNameUseCase(service, dispatchers) },
            Provider { IsChallengeConfirmedUseCase(service, dispatchers) },
            Provider { EncryptMagicUseCase(service, dispatchers) },
            Provider { LogoutUseCase(fake { _, _ -> Unit }, dispatchers) }
        ).get()
        val seen = mutableListOf<VelreRoEvent>()
        // Collection runs on the main dispatcher, so the looper is drained at once to start it
        // before any input can emit.
        vm.events.onEach { seen += it }.launchIn(CoroutineScope(Dispatchers.Main))
        shadowOf(Looper.getMainLooper()).idle()
        return vm to seen
    }

    private fun save(magic: String, repeat: String = magic): List<VelreRoEvent> {
        val (vm, seen) = viewModel()
        vm.updateMagic(magic)
        vm.updateMagicRepeat(repeat)
        vm.onSaveChanges()
        shadowOf(Looper.getMainLooper()).idle()
        return seen
    }

    @Test
    fun buttonWaitsForBothFieldsToReachEightCharacters() {
        val (vm, _) = viewModel()
        vm.updateMagic("Abcdef12")
        vm.updateMagicRepeat("Abcdef1")
        // Seven characters in the repeat field keep the button off even though the first field has
        // eight.
        assertEquals(false, vm.uiState.value.buttonEnabled)
        vm.updateMagicRepeat("Abcdef12")
        assertEquals(true, vm.uiState.value.buttonEnabled)
    }

    @Test
    fun lengthErrorsAreShownOnEachFieldAndNothingIsSent() {
        val (vm, seen) = viewModel()
        // Twenty-one characters give the length error on the first field and an empty repeat gives
        // the empty error on the second, with loading left off and no event.
        vm.updateMagic("A".repeat(21))
        vm.updateMagicRepeat("")
        vm.onSaveChanges()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PolandVelreRoValidationError.MAGIC_INVALID_CHARACTER_LENGTH, vm.uiState.value.magicValidationError)
        assertEquals(PolandVelreRoValidationError.MAGIC_EMPTY, vm.uiState.value.magicRepeatValidationError)
        assertEquals(false, vm.uiState.value.isLoading)
        assertEquals(emptyList<VelreRoEvent>(), seen)
    }

    @Test
    fun contentRulesGiveOneErrorEach() {
        fun error(magic: String, repeat: String = magic) = save(magic, repeat).single()
        // Lowercase with a digit, uppercase with a digit, and letters with no digit each give the
        // generic error.
        assertEquals(VelreRoEvent.ShowValidationError(PolandVelreRoValidationError.GENERIC), error("abcdefg1"))
        assertEquals(VelreRoEvent.ShowValidationError(PolandVelreRoValidationError.GENERIC), error("ABCDEFG1"))
        assertEquals(VelreRoEvent.ShowValidationError(PolandVelreRoValidationError.GENERIC), error("Abcdefgh"))
        // A space gives the forbidden-characters error, and entries that differ give the mismatch
        // error.
        assertEquals(VelreRoEvent.ShowValidationError(PolandVelreRoValidationError.FORBIDDEN_CHARACTERS), error("Abc defg1"))
        assertEquals(VelreRoEvent.ShowValidationError(PolandVelreRoValidationError.DONT_MATCH), error("Abcdefg1", "Abcdefg2"))
        assertEquals(emptyList<String>(), sent)
        // Eleven characters with upper case, lower case, a digit and bracket and punctuation marks
        // pass every rule and close the screen with Back.
        assertEquals(VelreRoEvent.Back, save("Ab1[]{};:.?").single())
    }
}
