/*
 * Checks that the normalizer, built over the Polish diacritics remover, strips diacritics from a
 * recipient name and passes null through.
 */
package transfer.di

import com.calnono.one.pl.sendmoney.ui.feature.operative.transfer.model.PolishDiacriticsRemover
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PolandRecipientNameNormalizerTest {

    private val formatter = PolandRecipientNameNormalizer(PolishDiacriticsRemover())

    @Test
    fun `recipient names lose Polish diacritics only`() {
        // Only the accented letters change; case, spaces and the hyphen stay as they were.
        assertEquals("Zolkiewski Lodz-Sroda", formatter.formatName("Żółkiewski Łódź-Środa"))
    }

    @Test
    fun `no name stays no name`() {
        assertNull(formatter.formatName(null))
    }
}
