package com.calnono.one.pl.gartavo.domain.usecase

import app.apierror.BiometricChallenge
import app.apierror.ResultCode
import app.apierror.TrustedDeviceAuthModel
import app.core.result.Result2
import app.registration.PlatformModel
import app.registration.PushDefinitionModel
import app.registration.RegisterDeviceRequestModel
import app.registration.RegisterSoftwareTokenRequestModel
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.gartavo.domain.model.RegisterDeviceModel
import com.calnono.one.pl.gartavo.domain.model.RegisterSoftwareTokenModel
import com.calnono.one.pl.gartavo.domain.model.TokenModel
import gartavo.api.GartaVoApi
import javax.inject.Provider
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Registering the device as a trusted one, each step built by its factory over the registration API: the device and
 * its software tokens are registered (a refusal keeps its result code), the trusted device is verified with its id and
 * challenge, and the biometric confirmation reads the registration state whether or not the device is trusted.
 */
class GartaVoRegistrationUseCasesTest {

    private val calls = mutableListOf<String>()
    private val refused = ResultCode.ResultCodeOne("E42", "blocked")
    private val device = RegisterDeviceModel("NEW", 7L, 11L, 100L, "1234", listOf("IVR"), null)
    private val token = TokenModel(3L, "ACTIVE", 0, 3, 100L, 7L, "bio", null, "BIOMETRICS", null, null, null, null, null)
    private var trusted: Result2<Boolean, ResultCode> = Result2.Success(false)

    private val api = Provider {
        fake<GartaVoApi> { name, args ->
            calls += name + args.toList()
            when (name) {
                "registerDevice" -> Result2.Success(device)
                "registerSoftwareToken" -> Result2.Failure(refused)
                "verifyTrustedDevice" -> Result2.Success(Unit)
                "isDeviceTrusted" -> trusted
                "getDeviceRegistrationState" -> Result2.Success(BiometricChallenge("c-9", token))
                else -> error(name)
            }
        }
    }
    private val dispatchers = Provider<DispatcherProvider> { UnconfinedIoDispatchers }

    @Test
    fun theDeviceIsRegisteredAndARefusedTokenKeepsItsCode() = runBlocking {
        val deviceRequest = RegisterDeviceRequestModel(
            "tk", "params", "2026-12-16T10:00", "cert", "app-1", PushDefinitionModel(emptyList()), PlatformModel("ANDROID", "15"), "pl"
        )
        val tokenRequest = RegisterSoftwareTokenRequestModel(listOf("PIN", "BIOMETRICS"), true, TrustedDeviceAuthModel("app-1", "params", "2026-12-16T10:00"))

        assertEquals(listOf(Result2.Success(device)), RegisterDeviceUseCaseFactory.create(api, dispatchers).get().prepare(deviceRequest).toList())
        assertEquals(
            listOf<Result2<RegisterSoftwareTokenModel, ResultCode>>(Result2.Failure(refused)),
            RegisterSoftwareTokenUseCaseFactory.create(api, dispatchers).get().prepare(tokenRequest).toList()
        )
        assertEquals(listOf("registerDevice[$deviceRequest]", "registerSoftwareToken[$tokenRequest]"), calls)
    }

    @Test
    fun theTrustedDeviceIsVerifiedWithItsIdAndChallenge() = runBlocking {
        val useCase = SendConfirmationCodeUseCaseFactory.create(api, dispatchers).get()

        assertEquals(listOf(Result2.Success(Unit)), useCase.prepare(SendConfirmationCodeUseCase.Input(7L, "c-1")).toList())
        assertEquals(listOf("verifyTrustedDevice[7, c-1]"), calls)
    }

    @Test
    fun theBiometricConfirmationReadsTheRegistrationStateWhateverTheTrustCheckSays() = runBlocking {
        val useCase = PrepareBiometricTokenConfirmationUseCaseFactory.create(api, dispatchers).get()
        val state = listOf(Result2.Success(BiometricChallenge("c-9", token)))

        assertEquals(state, useCase.prepare(Unit).toList())
        trusted = Result2.Failure(refused)
        assertEquals(state, useCase.prepare(Unit).toList())
        assertEquals(
            listOf("isDeviceTrusted[]", "getDeviceRegistrationState[]", "isDeviceTrusted[]", "getDeviceRegistrationState[]"),
            calls
        )
    }
}
