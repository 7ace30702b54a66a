/*
 * The test maps tax periods into the form's period state with a real label formatter. The fake
 * strings return "Year" for the year resource and "Period" for any other resource. It covers a
 * form that needs a period, given with a period and without one, and a form that needs no period.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.periods

import app.resources5.LocalizedStrings
import com.calnono.flame.testing.fake
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxFormsDictionaryModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxFormsDictionaryModel.DictionaryOption
import com.calnono.one.pl.sendmoney.domain.model.selveria.periods.PeriodType
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.form.state.SelveRiaFormViewState.TaxPeriodState
import org.junit.Assert.assertEquals
import org.junit.Test
import resources.R
import selveria.period.PeriodNumber
import selveria.period.TaxPeriodModel

class PeriodFormStateMapperTest {

    /**
     * The first argument is the resource id, so only the year label differs from the rest.
     */
    private val strings = fake<LocalizedStrings> { _, a ->
        if (a[0] == R.string.tax_transfer_period_type_year) "Year" else "Period"
    }
    private val mapper = PeriodFormStateMapper(PeriodLabelFormatter(strings), strings)

    /**
     * Builds a PIT form whose options decide whether a period is required.
     */
    private fun form(vararg options: DictionaryOption) = TaxFormsDictionaryModel(null, null, "PIT", 1, options.toSet(), true)

    @Test
    fun `a form that needs a period shows the year and the period, days padded and months not`() {
        val required = form(DictionaryOption.TIME_PERIOD_REQUIRED)
        val year = PeriodNumber.NamedPeriod("24")
        // A monthly period of 3 shows as "Period: 3", without padding.
        assertEquals(
            TaxPeriodState(true, "Year: 24", "Period: 3", true, false),
            mapper.toViewState(TaxPeriodModel(year, PeriodType.MONTH, PeriodNumber.NumberedPeriod(3)), required)
        )
        // A daily period of 3 is padded to "03".
        assertEquals("Period: 03", mapper.toViewState(TaxPeriodModel(year, PeriodType.DAY, PeriodNumber.NumberedPeriod(3)), required).secondText)
        // A required period that is still missing gives no texts; only the last flag is set.
        assertEquals(TaxPeriodState(true, null, null, false, true), mapper.toViewState(null, required))
        // A form that needs no period is hidden; its first text is empty and its second is null.
        assertEquals(TaxPeriodState(false, "", null, false, false), mapper.toViewState(null, form()))
    }
}
