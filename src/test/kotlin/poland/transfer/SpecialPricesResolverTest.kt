/*
 * Feeds flag combinations to the special-prices resolver and checks the pair of case and
 * transaction type it picks, including a request marked as outside Poland.
 */
package poland.transfer

import com.calnono.one.pl.sendmoney.domain.model.transfer.SpecialPricesCase
import com.calnono.one.pl.sendmoney.domain.model.transfer.SpecialPricesTransactionType
import org.junit.Assert.assertEquals
import org.junit.Test

class SpecialPricesResolverTest {

    @Test
    fun firstMatchingCaseTableGivesTransactionType() {
        // foreign origin, external bank, PLN destination, trusted non-owner recipient
        assertEquals(SpecialPricesCase.CASE_1 to SpecialPricesTransactionType.SEVENTY_SIX,
            SpecialPricesResolver.resolve(SpecialPricesRequest(false, false, true, false, true)))
        // A different combination of the five flags gives CASE_0 with SIXTY_ONE.
        assertEquals(SpecialPricesCase.CASE_0 to SpecialPricesTransactionType.SIXTY_ONE,
            SpecialPricesResolver.resolve(SpecialPricesRequest(true, true, false, true, false)))
    }

    @Test
    fun outsidePolandAlwaysDefaultCase() {
        // Setting isPolandCountry to false overrides its default. The expected result is CASE_4
        // even though the first three flags are true.
        assertEquals(SpecialPricesCase.CASE_4 to SpecialPricesTransactionType.SEVENTY_TWO,
            SpecialPricesResolver.resolve(SpecialPricesRequest(true, true, true, false, false, isPolandCountry = false)))
    }
}
