/*
 * Checks how the limits mapper sets the remaining-amount warnings, and which edited limits go into
 * the change request.
 */
package app.limits.validation

import app.limits.LimitsV2Model
import app.limits.QuadaZoV2DataModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal

class LimitsModelMapperTest {

    /**
     * The factory gets a Provider that builds a new validator on each call, and get yields the
     * mapper.
     */
    private val mapper = LimitsModelMapperFactory(javax.inject.Provider { LimitAmountValidator() }).get()

    /**
     * Only current and remaining vary; the other three arguments are the same for every limit
     * here.
     */
    private fun limit(current: Int, remaining: Int) =
        LimitsV2Model(BigDecimal(current), BigDecimal(remaining), BigDecimal(5000), BigDecimal.ZERO, true)

    @Test
    fun remainingShareSetsTheWarnings() {
        // The asserts show that mobile maps to mobileApp, withAuthorization to onlineBanking and
        // withoutAuthorization to trustedRecipients.
        val model = mapper.map(
            QuadaZoV2DataModel(
                mobile = limit(100, 25),               // 0.25: nearly used up
                withAuthorization = limit(100, 5),     // 0.05: used up
                withoutAuthorization = limit(100, 80), // plenty left
                showLimit = true,
                showInfo = false
            )
        )

        // In each of the three cases, at most one of the two flags is set.
        assertTrue(model.mobileApp.showMildWarningForRemaining)
        assertFalse(model.mobileApp.showStrongWarningForRemaining)
        assertFalse(model.onlineBanking.showMildWarningForRemaining)
        assertTrue(model.onlineBanking.showStrongWarningForRemaining)
        assertFalse(model.trustedRecipients.showMildWarningForRemaining)
        assertFalse(model.trustedRecipients.showStrongWarningForRemaining)
        // The remaining amount comes straight from the second argument.
        assertEquals(BigDecimal(25), model.mobileApp.remainingAmount)
    }

    @Test
    fun onlyEditedLimitsGoIntoTheRequest() {
        // The positional order is mobile, withAuthorization, withoutAuthorization.
        val model = mapper.map(
            QuadaZoV2DataModel(limit(100, 50), limit(200, 50), limit(300, 50), showLimit = true, showInfo = false)
        )
        // Only onlineBanking's input value changes, to 250; the other two inputs keep what the
        // mapper set.
        val edited = model.copy(
            onlineBanking = model.onlineBanking.copy(
                inputAmount = model.onlineBanking.inputAmount.copy(value = BigDecimal(250))
            )
        )

        // Turns the edited model into the request of amounts.
        val request = edited.toAmounts()

        // Unedited limits come out as null. onlineBanking's 250 goes out as withAuthorization.
        assertNull(request.mobile)
        assertEquals(BigDecimal(250), request.withAuthorization)
        assertNull(request.withoutAuthorization)
        // A single edit is enough to make allUnchanged false.
        assertFalse(edited.allUnchanged)
    }
}
