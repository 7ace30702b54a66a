/*
 * Checks the mobile-auth container's login step: device info is fetched first, a user id is taken
 * from the session or else from the device, and a pending challenge is requested for that user.
 * The result is either a loaded model with a `ChallengeLoaded` event, or a `LocalError` event with
 * `hasError` set. Every collaborator is a JDK dynamic proxy answering by method name. As a side
 * effect, the proxies record each `fetchPendingChallenge` request in `challengeRequests`, so the
 * tests can check which user id was sent.
 */
package com.calnono.one.pl.mobileauth.ui

import android.os.Looper
import app.access2.AccessTypeStore
import app.auth.pending.MobileAuthPendingChallengeModel
import app.auth.pending.MobileAuthSoftwareTokenKeyModel
import app.core.result.Result2
import app.login.LoginRepository
import app.login.model.AuthOption
import app.login.model.LoginError
import app.login.model.PendingChallengeModel
import app.session4.UserSession
import auth.requests.PendingChallengeRequestModel
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.domain.gartavo.model.GartaVoInfoModel
import com.calnono.one.pl.login.domain.model.DeviceInfoBeforeLoginModel
import com.calnono.one.pl.login.domain.usecase.GetDeviceInfoBeforeLoginUseCase
import com.calnono.one.pl.login.domain.usecase.GetPendingChallengeUseCase
import com.calnono.one.pl.login.domain.usecase.LocalGartaVoInfoUseCase
import com.calnono.one.pl.mobileauth.domain.usecase.GetUserIdUseCase
import com.calnono.one.pl.mobileauth.ui.MobileAuthContainerViewModel.MobileAuthEvent
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MobileAuthContainerViewModelTest {

    /**
     * Holds the first argument of every `fetchPendingChallenge` call made on any fake built by
     * `fake` in this test instance.
     */
    private val challengeRequests = mutableListOf<Any?>()

    /**
     * Builds a proxy for interface T (reified so that `T::class.java` is available) whose handler
     * sees only the method name. Arguments are dereferenced only for `fetchPendingChallenge`,
     * because the argument array is null for methods without parameters.
     */
    private inline fun <reified T> fake(noinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, a ->
            if (m.name == "fetchPendingChallenge") challengeRequests += a!![0]
            answer(m.name)
        } as T

    /**
     * Returns the view model together with the events it emitted while loading, in emission order.
     */
    private fun login(sessionUser: String?, challenge: Result2<PendingChallengeModel, LoginError>): Pair<MobileAuthContainerViewModel, List<MobileAuthEvent>> {
        val io = UnconfinedIoDispatchers
        // Any repository method outside the three listed fails with its own name, so an unexpected
        // call shows up as an exception.
        val repository = fake<LoginRepository> {
            // The device info's first field is 123L. With no session user, the request is expected
            // to carry userId "123", and the loaded model starts with 123L.
            when (it) {
                "getGartaVoInfo" -> GartaVoInfoModel("m", "b", "d", "app-1", "", "", "", "", "", "pl")
                "fetchDeviceInfoBeforeLogin" -> Result2.Success(
                    DeviceInfoBeforeLoginModel(123L, "", null, 0L, false, false, 0, false, true, false, false, null, null, null, false))
                "fetchPendingChallenge" -> challenge
                else -> error(it)
            }
        }
        val viewModel = MobileAuthContainerViewModel(
            GetPendingChallengeUseCase(repository, io),
            GetUserIdUseCase(fake<UserSession> { sessionUser ?: throw IllegalStateException("no session") }, io),
            GetDeviceInfoBeforeLoginUseCase(repository, io), LocalGartaVoInfoUseCase(repository, io),
            GetAccessTypeUseCase(fake<AccessTypeStore> { error(it) }, io),
            NoErrorExpected,
            object : GlobalErrorMapper { override fun map(throwable: Throwable) = throw throwable }
        )
        val events = mutableListOf<MobileAuthEvent>()
        // Collection starts before the login is triggered, so events emitted during it are
        // captured. This scope is never cancelled here.
        viewModel.events.onEach { events += it }.launchIn(MainScope())
        viewModel.getDeviceInfoAndLogin()
        // Advances the Robolectric main-looper clock by one second, so work posted with a delay up
        // to that long also runs before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return viewModel to events
    }

    @Test
    fun `without a session user the trusted device's user gets the pending authorisation`() {
        val pending = PendingChallengeModel("auth-1", "Transfer 10 PLN", "1234", listOf(AuthOption("rk", "Face", "BIOMETRICS")), "60", "WEB")
        val (viewModel, events) = login(null, Result2.Success(pending))
        assertEquals(listOf<Any?>(PendingChallengeRequestModel(userId = "123")), challengeRequests)
        assertEquals(listOf(MobileAuthEvent.ChallengeLoaded), events)
        // The device id 123L is placed in front of the challenge fields, and each `AuthOption`
        // becomes a `MobileAuthSoftwareTokenKeyModel` with the same three values.
        assertEquals(MobileAuthPendingChallengeModel(123L, "auth-1", "Transfer 10 PLN", "1234",
            listOf(MobileAuthSoftwareTokenKeyModel("rk", "Face", "BIOMETRICS")), "60", "WEB"), viewModel.userData.value)
    }

    @Test
    fun `a refused challenge is shown as the login error`() {
        val (viewModel, events) = login("42", Result2.Failure(LoginError.GenericError("E1")))
        assertEquals(listOf<Any?>(PendingChallengeRequestModel(userId = "42")), challengeRequests)
        assertEquals(listOf(MobileAuthEvent.LocalError(LoginError.GenericError("E1"))), events)
        assertEquals(true, viewModel.hasError)
    }
}
