/*
 * Gives the UI form of PeriodicDayType, with each entry holding a string resource id.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model

import app.resources5.ResourceIds2
import com.calnono.one.sendmoney.domain.model.PeriodicDayType

enum class TransferOnePeriodicDayType(val value: Int) {
    PREVIOUS_DAY(ResourceIds2.periodicPreviousDay),
    NEXT_DAY(ResourceIds2.periodicNextDay);

    companion object {
        /**
         * Exhaustive without an else branch, so a new PeriodicDayType constant forces a branch
         * here.
         */
        fun fromPeriodicDayType(periodicDayType: PeriodicDayType): TransferOnePeriodicDayType =
            when (periodicDayType) {
                PeriodicDayType.NEXT_DAY -> NEXT_DAY
                PeriodicDayType.PREVIOUS_DAY -> PREVIOUS_DAY
            }
    }
}
