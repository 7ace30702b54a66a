/*
 * Builds PrepareBiometricTokenConfirmationUseCase through its factory over a fake registration
 * API. The fake logs every call with its arguments and answers only two methods. The trust check
 * result lives in a mutable field. One test can then run the use case once with a successful false
 * and once with a failure, and compare both outputs and the full call log.
 */
package com.calnono.one.pl.gartavo.domain.usecase

import app.apierror.BiometricChallenge
import app.apierror.ResultCode
import app.core.result.Result2
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.gartavo.domain.model.TokenModel
import gartavo.api.GartaVoApi
import javax.inject.Provider
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Registering the device as a trusted one, the step built by its factory over the registration API: the biometric
 * confirmation reads the registration state whether or not the device is trusted.
 */
class GartaVoRegistrationUseCasesTest {

    /**
     * Each entry is the method name followed by its argument list's text, so a call with no
     * arguments logs as name[].
     */
    private val calls = mutableListOf<String>()
    private val refused = ResultCode.ResultCodeOne("E42", "blocked")
    private val token = TokenModel(3L, "ACTIVE", 0, 3, 100L, 7L, "bio", null, "BIOMETRICS", null, null, null, null, null)
    /**
     * Changed partway through the test, and the fake reads it again on every isDeviceTrusted call.
     */
    private var trusted: Result2<Boolean, ResultCode> = Result2.Success(false)

    /**
     * Each get() builds a new fake, but all of them append to the same calls list and read the
     * same trusted field.
     */
    private val api = Provider {
        fake<GartaVoApi> { name, args ->
            calls += name + args.toList()
            when (name) {
                "isDeviceTrusted" -> trusted
                "getDeviceRegistrationState" -> Result2.Success(BiometricChallenge("c-9", token))
                else -> error(name)
            }
        }
    }
    private val dispatchers = Provider<DispatcherProvider> { UnconfinedIoDispatchers }

    @Test
    fun theBiometricConfirmationReadsTheRegistrationStateWhateverTheTrustCheckSays() = runBlocking {
        val useCase = PrepareBiometricTokenConfirmationUseCaseFactory.create(api, dispatchers).get()
        val state = listOf(Result2.Success(BiometricChallenge("c-9", token)))

        assertEquals(state, useCase.prepare(Unit).toList())
        trusted = Result2.Failure(refused)
        assertEquals(state, useCase.prepare(Unit).toList())
        // Four entries: each run calls isDeviceTrusted before getDeviceRegistrationState, even
        // after the trust check has failed.
        assertEquals(
            listOf("isDeviceTrusted[]", "getDeviceRegistrationState[]", "isDeviceTrusted[]", "getDeviceRegistrationState[]"),
            calls
        )
    }
}
