package com.zennotor.vcc.shared.media.video.incoming

import com.calnono.flame.testing.fake
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

/** The monitor's summary carries the time the monitor started gathering, as its constructor hands it over. */
class AdaptationStatisticsMonitorStartTimeTest {

    @Test
    fun summaryKeepsTheStartTimeOfTheMonitor() {
        val before = Date().time
        val summary = AdaptationStatisticsMonitor(fake { _, _ -> 0 }, fake { _, _ -> null }).summary
        val after = Date().time
        val start = summary.absoluteStartTime?.time
        assertTrue("start time $start not in [$before, $after]", start != null && start in before..after)
    }
}
