/*
 * Runs the statistics aggregator on Robolectric's main looper, with RxJava's io scheduler replaced
 * by trampoline so that io work runs on the calling thread. A clock fixed at 1,250,000 ticks and a
 * packet stamped 1,000,000 give a delay of 250,000 ticks, which is 25 ms at 100 ns per tick. The
 * summary text sent to the server is stripped of its prefix and parsed back into MediaStat.
 */
package com.zennotor.vcc.shared.statistics

import android.os.Handler
import android.os.Looper
import com.calnono.flame.testing.fake
import com.google.gson.Gson
import com.zennotor.vcc.android.rest.LogInfoDTO
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.interaction.ITimeProvider
import com.zennotor.vcc.shared.transmission.TransmissionContentTypes
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Media statistics of an interaction: a packet received 25 ms after it was stamped lands in its channel's content-ready bucket (<= 25 ms), and the summary goes to the server as JSON. */
@RunWith(RobolectricTestRunner::class)
class VccStatisticsAggregatorTest {

    /**
     * Clears the scheduler hook after each test so the trampoline does not carry over into other
     * tests.
     */
    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun packetTimingIsBucketedAndSentWithTheSummary() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val sent = mutableListOf<String>()
        // Every time query answers 1,250,000 ticks.
        val time = fake<ITimeProvider> { _, _ -> 1_250_000L }
        // Answers the clock, the id "I-1", and false for any other query.
        val interaction = fake<IInteractionObject> { name, _ ->
            when (name) { "getTimeProvider" -> time; "getInteractionId" -> "I-1"; else -> false }
        }
        val aggregator = VccStatisticsAggregator(interaction, { Gson() },
            fake { _, args -> sent += (args[0] as LogInfoDTO).logData; null }, Handler(Looper.getMainLooper()))
        // Runs everything posted to the main looper so far, before init.
        shadowOf(Looper.getMainLooper()).idle()
        aggregator.init()
        // stop runs even if recording or logging throws.
        try {
            aggregator.notifyPacketReceived(1_000_000L, TransmissionContentTypes.Audio)
            aggregator.logSummary()
        } finally {
            aggregator.stop()
        }

        assertTrue(sent.single().startsWith("##MEDIA_STATS## "))
        val stat = Gson().fromJson(sent.single().removePrefix("##MEDIA_STATS## "), MediaStat::class.java)
        assertEquals("I-1", stat.interactionId)
        val ready = stat.statistics.single { it.channel == "audio" && it.measurement == "contentready" }
        // Of the 11 buckets, only index 2 holds the single audio packet.
        assertEquals(listOf(0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0), ready.buckets.toList())
    }
}
