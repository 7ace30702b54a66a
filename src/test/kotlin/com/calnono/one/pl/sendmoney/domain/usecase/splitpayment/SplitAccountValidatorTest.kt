/*
 * Checks the split-payment account number validator on a spaced number, a shortened one and a
 * blank string.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.splitpayment

import com.calnono.one.pl.sendmoney.domain.model.splitpayment.SplitValidationResult
import org.junit.Assert.assertEquals
import org.junit.Test

class SplitAccountValidatorTest {

    @Test
    fun `a twenty-six digit account number passes and a cut one does not`() {
        val validator = SplitAccountValidator()
        // The number has twenty-six digits in groups, so spaces are expected to be ignored. The
        // cut copy has twenty-two digits and is expected to fail on the checksum rather than on
        // length. A lone space counts as empty.
        assertEquals(SplitValidationResult.OK, validator.validate("61 1090 1014 0000 0712 1981 2874"))
        assertEquals(SplitValidationResult.INVALID_CHECKSUM, validator.validate("61 1090 1014 0000 0712 1981"))
        assertEquals(SplitValidationResult.EMPTY, validator.validate(" "))
    }
}
