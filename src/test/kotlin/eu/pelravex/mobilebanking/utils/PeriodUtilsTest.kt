package eu.pelravex.mobilebanking.utils

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import eu.pelravex.mobilebanking.R
import eu.pelravex.utils.ContextHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A period in days reads in the largest whole unit (30-day months, years only for whole years), with the 2-4 plural form. */
@RunWith(RobolectricTestRunner::class)
class PeriodUtilsTest {

    @Test
    fun daysReadAsMonthsOrWholeYears() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ContextHelper.init(app)
        assertEquals("1 " + app.getString(R.string.MONTH), PeriodUtils.formatPeriod(45))
        assertEquals("2 " + app.getString(R.string.YEARS_LESS_THAN_FIVE), PeriodUtils.formatPeriod(720))
        assertEquals("13 " + app.getString(R.string.MONTHS), PeriodUtils.formatPeriod(390))
    }
}
