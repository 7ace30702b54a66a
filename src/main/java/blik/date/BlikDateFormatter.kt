/*
 * Stands in for the default periodicity provider for the app scope: it formats dates with the time
 * manager, builds zero amounts in the configured currency, and maps calendar months to resource
 * ids.
 */
package blik.date

import injection.config.AppScope
import resources.ResourceIds
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.squareup.anvil.annotations.ContributesBinding
import currency.format.CurrencyFormatOptions
import help.periodicity.PeriodicityProvider
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * There is one instance per app scope, and it takes the place of the default provider binding.
 */
@AppScope
@ContributesBinding(scope = AppScope::class, replaces = [PeriodicityProvider.DefaultPeriodicityProvider::class])
class BlikDateFormatter @Inject constructor(
    private val timeManager: TimeManager,
    private val coreConfig: CurrencyFormatOptions
) : PeriodicityProvider {

    /**
     * Formats the date as TimeFormat.DD7MM7YYYY.
     */
    override fun formatDate(date: Date): String {
        // The conversion is handed to the time manager with this fixed format, so the pattern is
        // not built here.
        return date?.let { timeManager.fromDateToString(it, TimeManager.TimeFormat.DD7MM7YYYY) } ?: ""
    }

    override fun amount(): AmountModel {
        // The amount is zero and its currency comes from the format options, so it always matches
        // the configured currency.
        return AmountModel(BigDecimal.ZERO, coreConfig.currencyModel)
    }

    override fun periodNumber(period: Calendar): Int? {
        // The MONTH field is zero-based. For example, a calendar set to March has MONTH equal to
        // Calendar.MARCH and maps to the march id. A value of 12 (UNDECIMBER) has no branch and
        // returns null.
        return when (period[Calendar.MONTH]) {
            Calendar.JANUARY -> ResourceIds.U_mper_soldPeriod_jan
            Calendar.FEBRUARY -> ResourceIds.U_mper_soldPeriod_feb
            Calendar.MARCH -> ResourceIds.U_mper_soldPeriod_march
            Calendar.APRIL -> ResourceIds.U_mper_soldPeriod_april
            Calendar.MAY -> ResourceIds.U_mper_soldPeriod_may
            Calendar.JUNE -> ResourceIds.U_mper_soldPeriod_june
            Calendar.JULY -> ResourceIds.U_mper_soldPeriod_july
            Calendar.AUGUST -> ResourceIds.U_mper_soldPeriod_august
            Calendar.SEPTEMBER -> ResourceIds.U_mper_soldPeriod_september
            Calendar.OCTOBER -> ResourceIds.U_mper_soldPeriod_october
            Calendar.NOVEMBER -> ResourceIds.U_mper_soldPeriod_november
            Calendar.DECEMBER -> ResourceIds.U_mper_soldPeriod_december
            else -> null
        }
    }
}
