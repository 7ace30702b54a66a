/*
 * Checks that CalculateChallengeUseCase passes the device, the tokens and the code to the
 * registration API, then emits a hash of a string built from the API's answer.
 */
package com.calnono.one.pl.gartavo.domain.usecase

import app.apierror.ChallengeDataModel
import app.challenge.ChallengeCalculator
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.gartavo.domain.model.RegisterDeviceModel
import com.calnono.one.pl.gartavo.domain.model.RegisterSoftwareTokenModel
import com.calnono.one.pl.gartavo.domain.model.TokenModel
import gartavo.api.GartaVoApi
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class CalculateChallengeUseCaseTest {

    @Test
    fun `the challenge joins the registered tokens and device under the answered user id and ivr code, hashed`() {
        val device = RegisterDeviceModel("NEW", 9, 1, 456, "1111", emptyList(), null)
        val tokens = RegisterSoftwareTokenModel(
            listOf(TokenModel(7, "NEW", 0, 3, 123, 9, null, null, "PIN", null, null, null, null, null)), "NEW"
        )
        // Collects every argument of the API call, in order.
        val asked = mutableListOf<Any?>()
        val api = fake<GartaVoApi> { n, a ->
            check(n == "createRegistrationRequest") { n }
            asked.addAll(a)
            // The answer carries user id 42 and ivr code 5678, the values the expected challenge
            // is built from.
            ChallengeDataModel(device, tokens, 42, "5678")
        }
        val emitted = runBlocking {
            CalculateChallengeUseCase(api, UnconfinedIoDispatchers)
                .prepare(CalculateChallengeUseCase.Input(device, tokens, "1111")).toList()
        }
        assertEquals(listOf<Any?>(device, tokens, "1111"), asked)
        // In the expected string the user id is padded to 8 digits and the other numbers to 10.
        // The token part is 7 with 123, the device part is 9 with 456, and the parts are joined by
        // a pipe with 5678 last. Exactly one hash is emitted.
        assertEquals(
            listOf(ChallengeCalculator.hashChallenge("00000042-0000000007-0000000123|00000042-0000000009-0000000456|5678")),
            emitted
        )
    }
}
