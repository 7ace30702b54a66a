/*
 * Checks how toOutcome maps ServiceError cases: GenericError keeps its code and message, while
 * AmountOverLimitError and InsufficientFundsError map to the Initial and Loading instances
 * themselves.
 */
package app.mapper2

import app.agreement.Outcome
import error.mapping.ServiceError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class StateMapperTest {

    @Test
    fun genericErrorKeepsItsCodeAndMessage() {
        assertEquals(Outcome.Generic(503, "down"), ServiceError.GenericError(503, "down").toOutcome())
    }

    @Test
    fun limitAndFundsErrorsMapToTheirOwnOutcomes() {
        assertSame(Outcome.Initial, ServiceError.AmountOverLimitError.toOutcome())
        assertSame(Outcome.Loading, ServiceError.InsufficientFundsError.toOutcome())
    }
}
