/*
 * Formats dates as day and month, and maps an optional periodicity to the resource id of its
 * label.
 */
package app.mybusiness.aggregation

import app.common.view.toTitleCase as capitalizeWords
import app.resources5.ResourceIds2
import com.calnono.one.mybusiness.domain.model.MyBusinessPeriodicityTypeModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Uses the device's default locale, creates a new SimpleDateFormat on each call, and title-cases
 * the words.
 */
fun Date.formatDayMonth(): String =
    SimpleDateFormat("dd MMMM", Locale.getDefault()).format(this).capitalizeWords()

/**
 * A null periodicity maps to the no-periodicity label; all enum values are covered.
 */
fun periodicityLabelRes(periodicity: MyBusinessPeriodicityTypeModel?): Int =
    when (periodicity) {
        null -> ResourceIds2.resourceIdNoPeriodicity
        MyBusinessPeriodicityTypeModel.MONTHLY -> ResourceIds2.resourceIdMonthly
        MyBusinessPeriodicityTypeModel.BIMONTHLY -> ResourceIds2.resourceIdBimonthly
        MyBusinessPeriodicityTypeModel.QUARTERLY -> ResourceIds2.resourceIdQuarterly
        MyBusinessPeriodicityTypeModel.TRIANNUAL -> ResourceIds2.resourceIdTriannual
        MyBusinessPeriodicityTypeModel.BIANNUAL -> ResourceIds2.resourceIdBiannual
        MyBusinessPeriodicityTypeModel.ANNUAL -> ResourceIds2.resourceIdAnnual
        MyBusinessPeriodicityTypeModel.INACTIVE -> ResourceIds2.resourceIdInactive
    }
