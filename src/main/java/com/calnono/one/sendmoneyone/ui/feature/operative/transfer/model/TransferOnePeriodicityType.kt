/*
 * Lists the repeat frequencies of a periodic transfer for display. Each entry holds the string
 * resource id of its label.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model

import app.resources5.ResourceIds2
import com.calnono.one.sendmoney.domain.model.PeriodicityType

enum class TransferOnePeriodicityType(val value: Int) {
    OTHER(ResourceIds2.periodicityOther),
    FIXED(ResourceIds2.periodicityFixed),
    DAILY(ResourceIds2.periodicityDaily),
    WEEK(ResourceIds2.periodicityWeek),
    MONTHLY(ResourceIds2.periodicityMonthly),
    BIMONTHLY(ResourceIds2.periodicityBimonthly),
    TRIMONTHLY(ResourceIds2.periodicityTrimonthly),
    HALF_YEARLY(ResourceIds2.periodicityHalfYearly),
    ANNUAL(ResourceIds2.periodicityAnnual),
    BIANNUAL(ResourceIds2.periodicityBiannual);

    companion object {
        /**
         * Maps each PeriodicityType to the entry of the same name, from OTHER through BIANNUAL.
         * The when has no else branch, so a domain constant without a branch here stops
         * compilation instead of falling back to a default.
         */
        fun fromPeriodicityType(sendType: PeriodicityType): TransferOnePeriodicityType = when (sendType) {
            PeriodicityType.OTHER -> OTHER
            PeriodicityType.FIXED -> FIXED
            PeriodicityType.DAILY -> DAILY
            PeriodicityType.WEEK -> WEEK
            PeriodicityType.MONTHLY -> MONTHLY
            PeriodicityType.BIMONTHLY -> BIMONTHLY
            PeriodicityType.TRIMONTHLY -> TRIMONTHLY
            PeriodicityType.HALF_YEARLY -> HALF_YEARLY
            PeriodicityType.ANNUAL -> ANNUAL
            PeriodicityType.BIANNUAL -> BIANNUAL
        }
    }
}
