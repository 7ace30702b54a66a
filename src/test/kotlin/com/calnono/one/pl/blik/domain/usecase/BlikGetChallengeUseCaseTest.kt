/*
 * Checks the challenge step before login. BlikGetChallengeUseCase reads the session, gets a user
 * id from the BLIK service's label options, and asks the login repository for the pending
 * challenge of the scenario's authorization. Each fake with a lambda checks that it is called only
 * by the expected method name. The captured request and the returned view state are then compared
 * with what those fakes supplied.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.core.result.Result2
import app.login.LoginRepository
import app.login.model.AuthOption
import app.login.model.PendingChallengeModel
import app.pelmevo.PelmeVoRepository
import app.session6.SessionStateHolder
import auth.requests.PendingChallengeRequestModel
import blik2.BlikViewState
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BlikGetChallengeUseCaseTest {

    @Test
    fun `before login the pending challenge is fetched for the authorization and the label option user`() {
        // Holds the first argument passed to fetchPendingChallenge, so the test can check the
        // request the use case built.
        var request: Any? = null
        // The single auth option has the type "BIOMETRICS", and the resulting state is expected to
        // report that biometrics are required.
        val challenge = PendingChallengeModel(
            "auth-1", "BLIK payment", "challenge", listOf(AuthOption("key", "Fingerprint", "BIOMETRICS")), "60", "blik"
        )
        val useCase = BlikGetChallengeUseCase(
            fake<BlikApiService> { name, _ -> check(name == "fetchLabelOptions") { name }; Result2.Success("user-7") },
            fake<PelmeVoRepository>(),
            fake<SessionStateHolder> { name, _ -> check(name == "get") { name }; LoginState.NOT_LOGGED },
            fake<LoginRepository> { name, a -> check(name == "fetchPendingChallenge") { name }; request = a[0]; Result2.Success(challenge) },
            UnconfinedDispatchers
        )

        // "auth-1" comes from the PelmeVo scenario. It is expected back in the request, paired
        // with the "user-7" returned by fetchLabelOptions.
        val result = runBlocking { useCase.prepare(ScaScenarioModel.PelmeVo(PolandPelmeVoModel("auth-1", "blik"))).single() }

        assertEquals(PendingChallengeRequestModel(authorizationId = "auth-1", userId = "user-7"), request)
        val state = (result as Result2.Success).data
        assertEquals(BlikViewState.BeforeLogin(challenge), state)
        assertTrue(state.isBiometricsRequired())
    }
}
