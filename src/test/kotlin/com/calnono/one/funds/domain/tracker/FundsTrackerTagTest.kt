/*
 * Checks the fraud context carried by each funds tracker tag. The fund screen reports a ScreenId
 * context with the value "/fund", and the fund profitability screen reports FraudContext.None.
 */
package com.calnono.one.funds.domain.tracker

import com.calnono.one.domain.type.fraudtracker.FraudContext
import com.calnono.one.domain.type.fraudtracker.FraudTrackingContextType
import org.junit.Assert.assertEquals
import org.junit.Test

class FundsTrackerTagTest {

    @Test
    fun `fund screens report their screen name as the fraud screen id, profitability none`() {
        val fund = FundsTrackerTag.Fund.FUND.fraudContext
        assertEquals(FraudTrackingContextType.ScreenId, fund.type)
        assertEquals("/fund", fund.value)
        assertEquals(FraudContext.None, FundsTrackerTag.FundProfitability.FUND_PROFITABILITY.fraudContext)
    }
}
