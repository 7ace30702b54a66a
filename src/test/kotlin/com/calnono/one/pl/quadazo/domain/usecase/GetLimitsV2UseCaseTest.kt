/*
 * Checks that the V2 limits use case passes the navigator's limits on only when showLimit is true
 * and turns them into a GenericError failure otherwise.
 */
package com.calnono.one.pl.quadazo.domain.usecase

import app.core.result.Result2
import app.limits.LimitsError
import app.limits.LimitsV2Model
import app.limits.QuadaZoV2DataModel
import app.poland.navigation.PolandTransferNavigator
import com.calnono.flame.testing.fake
import java.math.BigDecimal
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import org.junit.Assert.assertEquals
import org.junit.Test

class GetLimitsV2UseCaseTest {

    private fun resultFor(limits: QuadaZoV2DataModel) = runBlocking {
        // Calling any method other than getQuadaZo fails the check, and getQuadaZo always succeeds
        // with the given limits.
        val navigator = fake<PolandTransferNavigator> { n, _ ->
            check(n == "getQuadaZo") { n }; Result2.Success(limits)
        }
        val dispatchers = UnconfinedDispatchers
        GetLimitsV2UseCase(navigator, dispatchers).prepare(Unit).single()
    }

    @Test
    fun `limits are passed on only when they are to be shown`() {
        val limit = LimitsV2Model(BigDecimal.TEN, BigDecimal.ONE, null, BigDecimal.ZERO, true)
        val shown = QuadaZoV2DataModel(limit, limit, limit, showLimit = true, showInfo = false)
        assertEquals(Result2.Success(shown), resultFor(shown))
        // The only change is showLimit set to false; showInfo stays false in both cases.
        assertEquals(Result2.Failure(LimitsError.GenericError), resultFor(shown.copy(showLimit = false)))
    }
}
