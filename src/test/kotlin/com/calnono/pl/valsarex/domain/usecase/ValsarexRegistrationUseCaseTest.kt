/*
 * Checks that ValsarexRegistrationUseCase turns the repository's device-registration result into
 * the one value its prepare flow emits. A success passes the repository's data through unchanged.
 * A failure becomes data in the UNKNOWN state with an empty userNik. Each test goes through
 * register, which builds a fresh stub repository and blocks until the flow emits.
 */
package com.calnono.pl.valsarex.domain.usecase

import app.core.result.Result2
import auth.requests.DeviceInfoRequest
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.pl.valsarex.domain.data.ValsarexRegisterData
import com.calnono.pl.valsarex.domain.data.ValsarexRegistrationState
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import valsarex.repository.ValsarexRegistrationRepository

class ValsarexRegistrationUseCaseTest {

    private fun register(result: Result2<ValsarexRegisterData, Unit>) = runBlocking {
        // The stub answers only registerDevice. Its other two methods throw AssertionError, so a
        // test fails if prepare reaches them.
        val repository = object : ValsarexRegistrationRepository {
            override fun registerNewUser(registerNewUserData: com.calnono.pl.valsarex.domain.data.RegisterNewUserData) = throw AssertionError()
            override fun restoreUser(restoreUserData: com.calnono.pl.valsarex.domain.data.RestoreUserData) = throw AssertionError()
            override fun registerDevice(deviceInfoRequestBeforeLoginModel: DeviceInfoRequest) = result
        }
        // The empty DispatcherProvider object compiles only because the interface gives every
        // member a default. single() fails unless the flow emits exactly one item, so both tests
        // also check that there is one emission.
        ValsarexRegistrationUseCase(object : DispatcherProvider {}, repository).prepare(DeviceInfoRequest("device")).single()
    }

    @Test
    fun `a registered device's data is passed on`() {
        val data = ValsarexRegisterData("name", "pwd", ValsarexRegistrationState.AUTHORISED, "42", "123", "1")
        assertEquals(data, register(Result2.Success(data)))
    }

    @Test
    fun `a failed registration is reported as data in the UNKNOWN state`() {
        val data = register(Result2.Failure(Unit))
        assertEquals(ValsarexRegistrationState.UNKNOWN, data.state)
        assertEquals("", data.userNik)
    }
}
