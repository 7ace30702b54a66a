/*
 * Checks how challenge confirmation chooses the trusted-device call: a BIOMETRICS token registers
 * the device and a PIN token updates it. Both calls are expected to take the device info's id 7 as
 * the third argument. The fourth argument is the input's biometric token for registration and the
 * info's user key for the update. Without that id, the result is a GenericError.
 */
package com.calnono.one.pl.login.domain.usecase

import app.auth.challenge.InputConfirmChallenge
import app.core.result.Result2
import app.login.LoginRepository
import app.login.model.LoginError
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.domain.gartavo.model.GartaVoInfoModel
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ConfirmChallengeUseCaseTest {

    private val calls = mutableListOf<String>()

    private fun confirm(tokenType: String, gartaVoId: Long?) = runBlocking {
        val info = GartaVoInfoModel("m", "b", "d", "app-1", "", "", "", "", "", "pl", gartaVoId, userKey = "user-key")
        val repository = fake<LoginRepository> { n, a ->
            when (n) {
                "getGartaVoInfo" -> info
                "registerTrustedDevice", "updateTrustedDevice" -> Result2.Success(Unit).also { calls += "${n}:${a[2]}:${a[3]}" }
                else -> error(n)
            }
        }
        val input = InputConfirmChallenge(1L, tokenType, "cert", null, "challenge", "key", "1234", "bio-token")
        ConfirmChallengeUseCase(repository, object : DispatcherProvider {}).prepare(input).single()
    }

    @Test
    fun biometricsRegisterTheDeviceAndOtherTokensUpdateItWithTheUserKey() {
        assertEquals(Result2.Success(Unit), confirm("BIOMETRICS", 7L))
        assertEquals(Result2.Success(Unit), confirm("PIN", 7L))
        assertEquals(listOf("registerTrustedDevice:7:bio-token", "updateTrustedDevice:7:user-key"), calls)
    }

    @Test
    fun aDeviceWithoutItsTrustIdGivesAGenericError() {
        assertEquals(Result2.Failure(LoginError.GenericError()), confirm("PIN", null))
    }
}
