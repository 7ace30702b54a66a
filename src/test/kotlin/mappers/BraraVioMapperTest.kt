/*
 * Checks that toAccountSummaries pairs the n-th account with the n-th details entry. An account
 * past the end of the details list uses its own id as both name and number, and has no funds.
 */
package mappers

import com.calnono.one.pl.data.remote.braravio.dto.BraraVioAccountDTO
import com.calnono.one.pl.data.remote.braravio.dto.BraraVioType
import com.calnono.one.pl.data.remote.braravio.dto.SingleAccountBraraVioDTO
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class BraraVioMapperTest {

    @Test
    fun accountDetailsArePairedByPositionAndAnAccountWithoutDetailsShowsItsId() {
        // There are two accounts but only one details entry, so "A2" has no details to pair with.
        val summaries = BraraVioMapper().toAccountSummaries(
            listOf(BraraVioAccountDTO("A1", 0), BraraVioAccountDTO("A2", 0)),
            listOf(SingleAccountBraraVioDTO("Savings", "PLN", BraraVioType.EXACT_AMOUNT, BigDecimal("12.50"), null))
        )

        assertEquals("Savings", summaries[0].name)
        assertEquals(BigDecimal("12.50"), summaries[0].availableFunds?.value)
        assertEquals("A2", summaries[1].name)
        assertEquals("A2", summaries[1].number)
        assertNull(summaries[1].availableFunds)
    }
}
