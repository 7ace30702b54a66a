/*
 * Runs PelvitorSessionCallbackComponent on a virtual clock, built from four fakes. The second fake
 * stands for the poll request: it records each request's lastSequenceNo and then hands the call's
 * arguments to a per-test answer. That answer calls either the success callback (argument 1) or
 * the error callback (argument 2). The assertions read the recorded polls only after the clock has
 * been advanced.
 */
package com.zennotor.vcc.android.components.initializing.flowcontrol.session

import app.callbacks.CustomerSessionCallback
import com.calnono.flame.testing.fake
import com.zennotor.util.Action1
import com.zennotor.vcc.android.rest.CustomerSessionCallbackDTO
import com.zennotor.vcc.android.rest.GetPendingCallbacksRequest
import com.zennotor.vcc.android.rest.GetPendingCallbacksResponse
import com.zennotor.vcc.shared.communication.callback.CustomerSessionCallbackAction
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.util.concurrent.TimeUnit

/** Polling the server for session callbacks: known actions reach listeners and the next poll resumes after the last number; three failures in a row stop polling. */
class PelvitorSessionCallbackComponentTest {

    /**
     * Installed as the computation scheduler in schedulers(), so the component's timed polls run
     * only when a test advances this clock.
     */
    private val scheduler = TestScheduler()
    /**
     * The lastSequenceNo sent by each poll, in order; its size is the number of polls made.
     */
    private val polls = mutableListOf<Long?>()

    @Before
    fun schedulers() { RxJavaPlugins.setComputationSchedulerHandler { scheduler } }

    @After
    fun reset() = RxJavaPlugins.reset()

    /**
     * The first fake answers askForPendingCallbacks with true and any other call with 0.
     */
    private fun component(answer: (Array<Any?>) -> Unit) = PelvitorSessionCallbackComponent(
        fake { name, _ -> when (name) { "askForPendingCallbacks" -> true; else -> 0 } },
        fake { _, args -> polls += (args[0] as GetPendingCallbacksRequest).lastSequenceNo; answer(args); null },
        fake(), fake())

    private fun callback(action: String, seqNo: Long) = CustomerSessionCallbackDTO().apply { actionName = action; sequenceNo = seqNo }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun knownActionsReachListenersAndPollingResumesAfterTheLast() {
        val heard = mutableListOf<CustomerSessionCallbackAction>()
        val component = component { args ->
            (args[1] as Action1<GetPendingCallbacksResponse>).call(GetPendingCallbacksResponse().apply {
                // Only the first poll returns callbacks and every later poll returns none, so the
                // second poll only shows which number is sent.
                pendingCallbacks = if (polls.size == 1) arrayOf(callback("RelayOutboundMessage", 5), callback("Unknown", 6)) else emptyArray()
            })
        }
        component.addListener(object : CustomerSessionCallback {
            override fun onSessionCallbackAction(action: CustomerSessionCallbackAction) { heard += action }
        })
        component.start()
        scheduler.advanceTimeBy(2, TimeUnit.SECONDS)

        assertEquals(listOf(CustomerSessionCallbackAction.RelayOutboundMessage), heard)
        // The first poll sends 0. The second sends 6, the number of the Unknown callback, so a
        // callback no listener hears still moves the sequence on.
        assertEquals(listOf(0L, 6L), polls)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun threeFailuresInARowStopPolling() {
        // Every poll fails through the error callback.
        val component = component { args -> (args[2] as Action1<Exception>).call(IllegalStateException("offline")) }
        component.start()
        // Twenty seconds leave room for many polls, yet only three happen.
        scheduler.advanceTimeBy(20, TimeUnit.SECONDS)
        assertEquals(3, polls.size)
    }
}
