/*
 * Tests the unauthorized password change, with the view model built through
 * UnauthorizedVelreRoViewModel_Factory and one Provider per dependency. A shared PinChangeService
 * fake returns decryptMagic's argument wrapped as "enc(…)" and records every sendNewMagic
 * argument, and a LogoutRepository fake counts logout calls. A valid password must be sent once in
 * that wrapped form, end the session and emit Back. A password containing "janek", the value
 * getDeviceId returns, must be rejected with LOGIN_INCLUDED before anything is sent.
 */
package com.calnono.one.pl.login.ui.features.velrero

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
import com.calnono.one.pl.ui.velrero.PolandVelreRoValidationError
import com.calnono.one.pl.ui.velrero.VelreRoEvent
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
import session.LogoutRepository

@RunWith(RobolectricTestRunner::class)
class UnauthorizedVelreRoViewModelTest {

    private val dispatchers = UnconfinedDispatchers

    /**
     * These live on the test instance, and JUnit makes a new one for each test, so each test
     * starts from an empty list and a zero count.
     */
    private val sent = mutableListOf<String>()
    private var loggedOut = 0

    private val magicService = fake<PinChangeService> { name, args ->
        when (name) {
            "getDeviceId" -> "janek"
            "decryptMagic" -> Result2.Success("enc(${args[0]})")
            "sendNewMagic" -> { sent += args[0] as String; Result2.Success(Unit) }
            else -> error(name)
        }
    }

    private fun events(magic: String): List<VelreRoEvent> {
        // logout is the only call this fake accepts. Each call raises loggedOut, so the first test
        // expects exactly 1.
        val logout = fake<LogoutRepository> { name, _ -> if (name == "logout") { loggedOut++; Unit } else error(name) }
        // Each Provider builds a new use case whenever the factory asks for one, and get() returns
        // the view model.
        val vm = UnauthorizedVelreRoViewModel_Factory.create(
            Provider { ExecuteUnauthorizedVelreRoUseCase(magicService, dispatchers) },
            Provider { ConfirmVelreRoUseCase(magicService, dispatchers) },
            Provider { GlobalErrorMapperImpl() },
            Provider { LocalUserNameUseCase(magicService, dispatchers) },
            Provider { IsChallengeConfirmedUseCase(magicService, dispatchers) },
            Provider { EncryptMagicUseCase(magicService, dispatchers) },
            Provider { LogoutUseCase(logout, dispatchers) }
        ).get()
        val seen = mutableListOf<VelreRoEvent>()
        // Collects on Dispatchers.Main, whose work runs on the main looper drained below.
        vm.events.onEach { seen += it }.launchIn(CoroutineScope(Dispatchers.Main))
        shadowOf(Looper.getMainLooper()).idle()
        vm.updateMagic(magic)
        vm.updateMagicRepeat(magic)
        vm.onSaveChanges()
        shadowOf(Looper.getMainLooper()).idle()
        return seen
    }

    @Test
    fun `a valid new magic is encrypted, sent without authorization, and the session ends`() {
        assertEquals(listOf(VelreRoEvent.Back), events("Nowe1Haslo"))
        assertEquals(listOf("enc(Nowe1Haslo)"), sent)
        assertEquals(1, loggedOut)
    }

    @Test
    fun `a magic holding the login is rejected before anything is sent`() {
        assertEquals(
            listOf(VelreRoEvent.ShowValidationError(PolandVelreRoValidationError.LOGIN_INCLUDED)),
            events("Xjanek123")
        )
        assertEquals(emptyList<String>(), sent)
    }

}
