/*
 * Maps a regular standing order's periodicity to a PeriodicityType: predefined options carry their
 * own type, custom ones map by period.
 */
package standingorder2

import app.standingorder2.PeriodicityOption
import app.standingorder2.StandingOrderPeriodicity
import com.calnono.one.sendmoney.domain.model.PeriodicityType
import com.calnono.one.sendmoney.domain.model.standingorderv2.StandingOrderPeriod

interface StandingOrderPeriodicityMapper {
    // Only called for custom periodicities
    private fun mapPeriod(periodicity: StandingOrderPeriodicity.Regular): PeriodicityType =
        when ((periodicity.standingOrderPeriodicity as PeriodicityOption.Custom).period) {
            // With no else branch, this when compiles only because DAY and MONTH cover every
            // period; mapPeriodicity reaches it solely for Custom, so its cast holds.
            StandingOrderPeriod.DAY -> PeriodicityType.DAILY
            StandingOrderPeriod.MONTH -> PeriodicityType.MONTHLY
        }

    fun mapPeriodicity(periodicity: StandingOrderPeriodicity.Regular): PeriodicityType =
        when (periodicity.standingOrderPeriodicity) {
            is PeriodicityOption.Predefined -> {
                periodicity.standingOrderPeriodicity.type
            }

            is PeriodicityOption.Custom -> mapPeriod(periodicity)
        }
}
