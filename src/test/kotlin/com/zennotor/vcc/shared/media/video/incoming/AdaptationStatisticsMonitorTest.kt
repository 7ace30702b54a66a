/*
 * Builds the adaptation monitor from two fakes. The first answers 0 to any call. The second
 * receives the callback for remote settings and either ignores it or captures it. Samples go in
 * through the notify methods, and the test reads the lists in the summary to see what was kept.
 */
package com.zennotor.vcc.shared.media.video.incoming

import com.calnono.flame.testing.fake
import com.zennotor.util.Action1
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import org.junit.Assert.assertEquals
import org.junit.Test

/** The adaptation monitor records samples for the debug summary, and stops once remote settings forbid debug options. */
class AdaptationStatisticsMonitorTest {

    @Test
    fun samplesAreRecordedAsPercentagesAndTicks() {
        val summary = AdaptationStatisticsMonitor(fake { _, _ -> 0 }, fake { _, _ -> null }).apply {
            // 0.876 is stored as 88 (rounded) and 0.5 as 50.
            notifyPlaybackSmoothness(7, 0.876, 0.5)
            // The expected end is 100 + 500 ms × 10,000 ticks per ms = 5,000,100.
            notifyProbingStarted(100, 300, 500)
        }.summary
        assertEquals(listOf(88, 50), listOf(summary.audioSmoothness.single().value, summary.videoSmoothness.single().value))
        assertEquals(5_000_100L, summary.probingRequests.single().timeEnd)
    }

    @Test
    fun settingsWithoutDebugOptionsStopAllButChunkCompletions() {
        var settingsArrive: Action1<IClientApplicationConfigurationProvider>? = null
        // The fake stores args[0] of the registration call so the test can deliver settings later.
        val monitor = AdaptationStatisticsMonitor(fake { _, _ -> 0 }, fake { _, args -> @Suppress("UNCHECKED_CAST") run { settingsArrive = args[0] as Action1<IClientApplicationConfigurationProvider> }; null })
        // These settings answer false to every query, which the test takes as debug options
        // switched off.
        settingsArrive!!.call(fake { _, _ -> false })
        val summary = monitor.apply {
            notifyBandwidthDowngradeRequest(1, 500)
            notifyFileTransmissionChunkCompleted(2, 4096)
        }.summary
        // The downgrade request is expected to be dropped and the chunk completion kept.
        assertEquals(0 to 1, summary.bandwidthChangeRequests.size to summary.fileTransmissionChunksCompleted.size)
    }
}
