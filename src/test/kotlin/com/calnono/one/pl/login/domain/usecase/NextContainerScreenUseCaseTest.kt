/*
 * Tests where the next-screen use case leads when every device-info and static-properties fetch
 * fails. The fake repository answers trust, device info and username, fails both fetches with
 * GenericError and logs each device-info request. The GartaVoApi fake throws on any call. toList()
 * collects the whole flow, so the flow must complete.
 */
package com.calnono.one.pl.login.domain.usecase

import app.core.result.Result2
import app.login.LoginRepository
import app.login.model.LoginError
import auth.requests.DeviceInfoRequest
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.domain.gartavo.model.GartaVoInfoModel
import gartavo.api.GartaVoApi
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class NextContainerScreenUseCaseTest {

    private val dispatchers = UnconfinedIoDispatchers

    /**
     * Only appId is checked, as the id sent in the trusted device's info request.
     */
    private val gartaVoInfo = GartaVoInfoModel(
        model = "m", brand = "b", deviceId = "d", appId = "app-1", deviceParametersWithTKey = "p",
        deviceParametersWithPrivateKey = "k", deviceTime = "t", transportKey = "tk", certificate = "c",
        currentLanguage = "pl"
    )

    /**
     * JUnit builds a new test instance for each test, so this log starts empty in both tests.
     */
    private val requests = mutableListOf<DeviceInfoRequest>()

    private fun repository(trusted: Boolean): LoginRepository =
        fake<LoginRepository> { name, args ->
            when (name) {
                "isDeviceTrusted" -> trusted
                "getGartaVoInfo" -> gartaVoInfo
                "getUsername" -> "user"
                "fetchDeviceInfoBeforeLogin" -> {
                    requests += args[0] as DeviceInfoRequest
                    Result2.Failure(LoginError.GenericError())
                }
                "fetchStaticProperties" -> Result2.Failure(LoginError.GenericError())
                else -> throw UnsupportedOperationException(name)
            }
        }

    private val gartaVo = fake<GartaVoApi> { name, _ ->
        throw UnsupportedOperationException(name)
    }

    private fun run(trusted: Boolean, recentInternalNavigation: Boolean) = runBlocking {
        // Only the last request argument varies between cases.
        NextContainerScreenUseCase(repository(trusted), gartaVo, dispatchers)
            .prepare(NextContainerScreenRequest(true, 30, false, recentInternalNavigation))
            .toList()
    }

    @Test
    fun aTrustedDeviceAsksForItsInfoByAppIdAndReportsAFailedFetchAsALoginFailure() {
        assertEquals(
            listOf(Result2.Failure(StringFormatter.LoginFailure(LoginError.GenericError()))),
            run(trusted = true, recentInternalNavigation = false)
        )
        // Exactly one device-info request is made, keyed by the stored appId.
        assertEquals(listOf(DeviceInfoRequest("app-1")), requests)
    }

    @Test
    fun anUntrustedDeviceReportsAnInternalFailureThenOnboardingUnlessItJustNavigated() {
        val failure = Result2.Failure(StringFormatter.InternalFailure(LoginError.GenericError()))
        // For an untrusted device, an internal failure is reported first and onboarding follows.
        assertEquals(
            listOf(failure, Result2.Success(LoginNavigationEvent.OnBoarding)),
            run(trusted = false, recentInternalNavigation = false)
        )
        // After recent internal navigation the flow stops after the failure, with no onboarding
        // event.
        assertEquals(listOf(failure), run(trusted = false, recentInternalNavigation = true))
        // The log covers both runs, so neither untrusted run asked for device info.
        assertEquals(emptyList<DeviceInfoRequest>(), requests)
    }
}
