package com.calnono.one.pl.sendmoney.domain.usecase.selveria

import com.calnono.one.pl.sendmoney.domain.model.selveria.periods.PeriodType
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.periods.TaxPeriodValuesProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import selveria.period.PeriodNumber
import selveria.period.PeriodNumberValidator
import selveria.period.TaxPeriodModel

/**
 * A tax period picked the way the period screen picks it (TaxPeriodValuesProvider's lists) is
 * validated and turned into the transfer's period code.
 */
class TaxPeriodCodeFormatterTest {

    private val values = TaxPeriodValuesProvider()
    private val validator = PeriodNumberValidator()
    private val formatter = TaxPeriodCodeFormatter()

    private fun picked(type: PeriodType, index: Int?) =
        TaxPeriodModel.EMPTY.withYear(PeriodNumber.NamedPeriod("2024"))
            .withPeriodType(type)
            .withPeriodNumber(index?.let { values.getPeriodNumber(type, it) })

    @Test
    fun pickedPeriodsGiveTheirCodes() {
        val month = picked(PeriodType.MONTH, 2)
        assertEquals(true, validator.validate(month))
        assertEquals("24M03", formatter.formatPeriodCode(month))

        // Decades are listed month by month: the fourth entry is the first decade of February.
        val decade = picked(PeriodType.DECADE, 3)
        assertEquals(true, validator.validate(decade))
        assertEquals("24D0102", formatter.formatPeriodCode(decade))

        val year = picked(PeriodType.YEAR, null)
        assertNull(validator.validate(year))
        assertEquals("24R", formatter.formatPeriodCode(year))
    }

    @Test
    fun wrongOrMissingNumbersAreRejected() {
        val fifthQuarter = picked(PeriodType.QUARTER, null).withPeriodNumber(PeriodNumber.NumberedPeriod(5))
        assertFalse(validator.validate(fifthQuarter)!!)

        // A plain number for a decade fails the validator and the code falls back to "0".
        val decadeAsNumber = picked(PeriodType.DECADE, null).withPeriodNumber(PeriodNumber.NumberedPeriod(1))
        assertFalse(validator.validate(decadeAsNumber)!!)
        assertEquals("0", formatter.formatPeriodCode(decadeAsNumber))

        assertFalse(validator.validate(picked(PeriodType.MONTH, null))!!)
        assertEquals("0", formatter.formatPeriodCode(TaxPeriodModel.EMPTY))
        assertTrue(values.getPeriods(PeriodType.DAY) == null)
    }
}
