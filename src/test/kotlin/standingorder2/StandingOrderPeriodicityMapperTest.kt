/*
 * Checks the default mapPeriodicity of StandingOrderPeriodicityMapper. Custom options map by their
 * period unit whatever their count, and predefined types come back unchanged.
 */
package standingorder2

import app.standingorder2.PeriodicityOption
import app.standingorder2.StandingOrderPeriodicity
import com.calnono.one.sendmoney.domain.model.PeriodicityType
import com.calnono.one.sendmoney.domain.model.standingorderv2.StandingOrderPeriod
import org.junit.Assert.assertEquals
import org.junit.Test

class StandingOrderPeriodicityMapperTest {
    /**
     * Anonymous object with no overrides, so the interface's own default method is what gets
     * tested.
     */
    private val mapper = object : StandingOrderPeriodicityMapper {}

    /**
     * A Regular periodicity with only the option set; its other three values are null.
     */
    private fun regular(option: PeriodicityOption) = StandingOrderPeriodicity.Regular(option, null, null, null)

    @Test
    fun customPeriodsMapByTheirUnitAndPredefinedOnesPassThrough() {
        // A custom period of three months still maps to MONTHLY.
        assertEquals(PeriodicityType.MONTHLY, mapper.mapPeriodicity(regular(PeriodicityOption.Custom(StandingOrderPeriod.MONTH, 3))))
        assertEquals(PeriodicityType.DAILY, mapper.mapPeriodicity(regular(PeriodicityOption.Custom(StandingOrderPeriod.DAY, 1))))
        assertEquals(PeriodicityType.ANNUAL, mapper.mapPeriodicity(regular(PeriodicityOption.Predefined(PeriodicityType.ANNUAL))))
    }
}
