package com.zennotor.vcc.shared.media.video.incoming

import com.calnono.flame.testing.fake
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Adaptation events of an interaction are written to its own "adapt-...-<id>.txt" file, after the settings header, with times in 100-ns ticks. */
@RunWith(RobolectricTestRunner::class)
class FileAdaptationStatisticsMonitorTest {

    @Test
    fun eventsAreWrittenAfterTheHeader() {
        val context = RuntimeEnvironment.getApplication()
        FileAdaptationStatisticsMonitor(fake { _, _ -> "I-7" }, fake { name, _ -> if (name == "invokeWhenRemoteSettingsAvailable") null else 5 }, context)
            .notifyBandwidthDowngradeRequest(1500, 700)

        val file = context.filesDir.listFiles()!!.single { it.name.startsWith("adapt-") && it.name.endsWith("-I-7.txt") }
        val lines = file.readLines()
        assertEquals(listOf("BandwidthStableChangeRateMarginKbps:5", "BandwidthChangeRequests:{\"TimeStamp\":15000000,\"Value\":700}"), listOf(lines[0], lines[6]))
    }
}
