/*
 * Checks GenerateBlikLimitsChallengeUseCase over a gateway fake. generate runs it with a cash
 * limit of 500 and a shop limit of 1000. calls records each gateway call as its name followed by
 * its printed argument list.
 */
package com.calnono.one.pl.blik.domain.usecase.limitsv2

import app.blik.limits.BtsLimitsRequestModel
import app.blik.limits.LimitError
import app.core.result.Result2
import app.poland.oap.PolandPelmeVoGateway
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import java.math.BigDecimal
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GenerateBlikLimitsChallengeUseCaseTest {

    /**
     * Per test instance, so each test starts with an empty log.
     */
    private val calls = mutableListOf<String>()

    private fun generate(code: Result2<String, LimitError>) = runBlocking {
        val gateway = fake<PolandPelmeVoGateway> { n, a ->
            calls += n + a.toList()
            // requestCode answers with the given result and authorize always succeeds. Any other
            // member fails the test.
            when (n) {
                "requestCode" -> code
                "authorize" -> Result2.Success(PolandPelmeVoModel("auth-1", "limits"))
                else -> error(n)
            }
        }
        GenerateBlikLimitsChallengeUseCase(gateway, UnconfinedIoDispatchers)
            .prepare(BtsLimitsRequestModel(BigDecimal("500"), BigDecimal("1000"))).single()
    }

    @Test
    fun `new BLIK limits are authorised with the cash and shop limits as the challenge values`() {
        assertEquals(Result2.Success(PolandPelmeVoModel("auth-1", "limits")), generate(Result2.Success("challenge-1")))
        // authorize gets the challenge returned by requestCode as its first argument, then the
        // limits printed as 500,1000 with cash first.
        assertEquals(listOf("requestCode[BtsLimitsRequestModel(cashLimit=500, shopLimit=1000)]", "authorize[challenge-1, 500,1000]"), calls)
    }

    @Test
    fun `a refused code request is handed on without authorising`() {
        assertEquals(Result2.Failure(LimitError.GenericError), generate(Result2.Failure(LimitError.GenericError)))
        // Only requestCode was called, so a refused code stops the flow before authorize.
        assertEquals(1, calls.size)
    }
}
