package com.zennotor.vcc.shared.media.adaptation

import org.junit.Assert.assertEquals
import org.junit.Test

/** The bandwidth trend: the least-squares slope of the last window of estimates, older estimates dropping out. */
class WindowedBandwidthChangeApproximatorTest {

    @Test
    fun theSlopeFollowsOnlyTheLastWindow() {
        val trend = WindowedBandwidthChangeApproximator(3)
        listOf(0.0 to 100, 1.0 to 300, 2.0 to 500).forEach { (t, kbps) -> trend.addEstimation(t, kbps) }
        assertEquals(200.0, trend.changeRateKbpsPerSecond, 1e-9)
        listOf(3.0 to 400, 4.0 to 300).forEach { (t, kbps) -> trend.addEstimation(t, kbps) }
        assertEquals(-100.0, trend.changeRateKbpsPerSecond, 1e-9)
    }
}
