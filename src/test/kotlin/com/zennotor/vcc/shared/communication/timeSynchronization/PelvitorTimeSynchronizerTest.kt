/*
 * Each test drives PelvitorTimeSynchronizer through a fake service that dispatches on the called
 * method's name and answers at once through the callback arguments. Because of that, the returned
 * Single has already settled when blockingGet or test reads it. The first test follows the offset
 * send and the zero hour; the second fails the first call.
 */
package com.zennotor.vcc.shared.communication.timeSynchronization

import com.calnono.flame.testing.fake
import com.zennotor.util.Action1
import com.zennotor.vcc.android.helpers.TickHelper
import com.zennotor.vcc.android.rest.ComputeRoundtripDelayResponse
import com.zennotor.vcc.android.rest.SendSynchronizationInfoRequest
import com.zennotor.vcc.android.rest.SendSynchronizationInfoResponse
import com.zennotor.vcc.shared.communication.service.ITimeSynchronizationService
import com.zennotor.vcc.shared.interaction.ITimeProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.math.abs

/** Clock synchronization: the offset from the roundtrip is sent to the server and the zero hour it answers is kept; a failed roundtrip sends nothing. */
class PelvitorTimeSynchronizerTest {

    /**
     * The fake server's clock runs this many ticks ahead of the local one, so the offset sent
     * should come out close to this value.
     */
    private val hour = 36_000_000_000L

    @Suppress("UNCHECKED_CAST")
    @Test
    fun offsetIsSentAndZeroHourKept() {
        var sentOffset = 0L
        var zeroHour = 0L
        val service = fake<ITimeSynchronizationService> { name, args ->
            if (name == "computeRoundtripDelay") {
                // The fake server's arrival and send times are equal, so it spends no time on the
                // request.
                val serverNow = TickHelper.getCurrentTick() + hour
                (args[1] as Action1<ComputeRoundtripDelayResponse>).call(ComputeRoundtripDelayResponse().apply {
                    requestArrivalTimeTicks = serverNow; responseSendTimeTicks = serverNow })
            } else {
                sentOffset = (args[0] as SendSynchronizationInfoRequest).ticksOffset
                (args[1] as Action1<SendSynchronizationInfoResponse>).call(SendSynchronizationInfoResponse().apply { partyZeroHourTicks = 42L })
            }
            null
        }
        // Every call on the second dependency returns a time-provider fake that stores its first
        // argument as the zero hour.
        val synchronizer = PelvitorTimeSynchronizer(service, fake { _, _ -> fake<ITimeProvider> { _, a -> zeroHour = a[0] as Long; null } })

        assertEquals(true, synchronizer.computeRoundtripDelayAndSendSynchronizationInfo().blockingGet())
        // The tolerance covers the ticks that pass between reading the clock here and inside the
        // synchronizer.
        assertTrue("offset $sentOffset", abs(sentOffset - hour) < 10_000_000L)
        assertEquals(42L, zeroHour)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun failedRoundtripSendsNothing() {
        val calls = mutableListOf<String>()
        // Every call is logged and then fails through its third argument, the error callback.
        val service = fake<ITimeSynchronizationService> { name, args ->
            calls += name
            (args[2] as Action1<Exception>).call(IllegalStateException("offline")); null
        }
        PelvitorTimeSynchronizer(service, fake()).computeRoundtripDelayAndSendSynchronizationInfo().test()
            .assertError(IllegalStateException::class.java)
        // Only the roundtrip was attempted, because its failure stopped the send.
        assertEquals(listOf("computeRoundtripDelay"), calls)
    }
}
