/*
 * Checks how toResultState maps a BlikBtsError. Under status 520 the entries decide which account
 * error is returned, while another status gives GenericError whatever its entries hold.
 */
package app.mapper

import blik.domain.BlikAccountLookupError
import blik4.BlikBtsError
import blik4.BlikBtsErrorEntry
import org.junit.Assert.assertEquals
import org.junit.Test

class ErrorMapperTest {

    private fun entry(system: String, code: String) = BlikBtsErrorEntry(code, system, "", null)

    @Test
    fun pspErrorsOfTheScaLimitStatusNameTheAccountProblem() {
        assertEquals(BlikAccountLookupError.AccountNotFound, BlikBtsError(520, listOf(entry("PSP", "16"), entry("PSP", "36"))).toResultState())
        // Moving code 36 from the PSP system to BTS changes the result from AccountNotFound to
        // PspAccountInactive, so the system of an entry matters, not just its code.
        assertEquals(BlikAccountLookupError.PspAccountInactive, BlikBtsError(520, listOf(entry("BTS", "36"), entry("PSP", "16"))).toResultState())
    }

    @Test
    fun anotherStatusIsAGenericError() {
        assertEquals(BlikAccountLookupError.GenericError, BlikBtsError(500, listOf(entry("PSP", "36"))).toResultState())
    }
}
