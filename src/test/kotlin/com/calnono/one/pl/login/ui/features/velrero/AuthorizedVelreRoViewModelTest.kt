/*
 * Tests the authorized password change. One PinChangeService fake backs all six use cases,
 * confirms the change with fixed authorization and challenge ids, and reports a chosen
 * authorization result. changeMagic enters the same new password twice, saves, then checks the
 * mobile authorization, draining the main looper after each step so each step's events are in
 * before the next. Confirmed authorization must send the encrypted value with its challenge and go
 * Back; unconfirmed authorization must send nothing and Exit.
 */
package com.calnono.one.pl.login.ui.features.velrero

import android.os.Looper
import app.core.result.Result2
import app.session.login.GlobalErrorMapperImpl
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.domain.velrero.usecase.ConfirmVelreRoUseCase
import com.calnono.one.pl.domain.velrero.usecase.EncryptMagicUseCase
import com.calnono.one.pl.domain.velrero.usecase.ExecuteAuthorizedVelreRoUseCase
import com.calnono.one.pl.domain.velrero.usecase.IsChallengeConfirmedUseCase
import com.calnono.one.pl.domain.velrero.usecase.LocalUserNameUseCase
import com.calnono.one.pl.ui.velrero.VelreRoEvent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pin.change.ChangePinResult
import security.pin.PinChangeService

@RunWith(RobolectricTestRunner::class)
class AuthorizedVelreRoViewModelTest {

    /**
     * Holds the arguments of confirmZalvoNix calls. Both runs share one test instance, so the test
     * clears it between them.
     */
    private val confirmed = mutableListOf<Any?>()

    private fun changeMagic(authorized: Boolean): List<VelreRoEvent> {
        val io = UnconfinedIoDispatchers
        // checkAuthorization fails through check unless it is given "auth-1", the id
        // confirmChangePin returned, so the view model must pass that id on.
        val service = fake<PinChangeService> { name, args ->
            when (name) {
                "getDeviceId" -> "janek"
                "confirmChangePin" -> Result2.Success(ChangePinResult("auth-1", "challenge-1", "enc-new"))
                "checkAuthorization" -> Result2.Success(authorized).also { check(args[0] == "auth-1") }
                "confirmZalvoNix" -> Result2.Success(Unit).also { confirmed.addAll(args) }
                else -> error(name)
            }
        }
        val viewModel = AuthorizedVelreRoViewModel(
            ExecuteAuthorizedVelreRoUseCase(service, io), ConfirmVelreRoUseCase(service, io), GlobalErrorMapperImpl(),
            LocalUserNameUseCase(service, io), IsChallengeConfirmedUseCase(service, io), EncryptMagicUseCase(service, io)
        )
        val events = mutableListOf<VelreRoEvent>()
        viewModel.events.onEach { events += it }.launchIn(MainScope())
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.updateMagic("Nowe1Haslo")
        viewModel.updateMagicRepeat("Nowe1Haslo")
        viewModel.onSaveChanges()
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.checkMobileAuthorization()
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }

    @Test
    fun `a new password confirmed in the mobile authorization is sent with its challenge, an unconfirmed one exits`() {
        assertEquals(listOf(VelreRoEvent.ConfirmationOK("auth-1"), VelreRoEvent.Back), changeMagic(authorized = true))
        // The encrypted value and the challenge id from confirmChangePin, in that order.
        assertEquals(listOf<Any?>("enc-new", "challenge-1"), confirmed)

        confirmed.clear()
        assertEquals(listOf(VelreRoEvent.ConfirmationOK("auth-1"), VelreRoEvent.Exit), changeMagic(authorized = false))
        assertEquals(emptyList<Any?>(), confirmed)
    }
}
