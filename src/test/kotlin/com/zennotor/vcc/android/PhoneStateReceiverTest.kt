/*
 * Builds the core before each test and clears it after. Each test hands PhoneStateReceiver the
 * core's event aggregator and checks what arrives on the core's phone state stream. Ringing,
 * off-hook and idle broadcasts each publish one event carrying that state, in order. An
 * outgoing-call broadcast and a screen-off broadcast publish none.
 */
package com.zennotor.vcc.android

import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import app.config4.InteractionConfig
import app.pelvitor.PelvitorConfiguration
import com.calnono.flame.testing.fake
import com.zennotor.util.di.InjectionCoreContext
import com.zennotor.util.di.module.CoreModule
import com.zennotor.util.threading.SafeThreadFactory
import com.zennotor.util.threading.ThrowableListener
import com.zennotor.vcc.android.rest.InteractionType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The call state broadcast as the video SDK's core receives it: the phone state receiver, given the core's event
 * aggregator, publishes every call state on the core's phone state stream; other telephony broadcasts publish nothing.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneStateReceiverTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun configuration() = PelvitorConfiguration(
        "1.0", "http://127.0.0.1/", "ws://127.0.0.1/", InteractionType.Video, false, false, "entry", "subject",
        "", false, false, "key", false, false, false, false, false, false, null, null, null, null, null, null,
        false, false, false, 0L, false, false, false, false, false, false, false, false, null, false, false,
        false, false, false
    )

    /**
     * The core must exist before a test asks InjectionCoreContext for its component.
     */
    @Before
    fun startCore() = InjectionCoreContext.create(
        CoreModule(context, InteractionConfig(configuration()), SafeThreadFactory(fake<ThrowableListener>())))

    /**
     * Clearing the core keeps one test's component and streams from reaching the next test.
     */
    @After
    fun dropCore() = InjectionCoreContext.setCoreComponent(null)

    /**
     * Phone-state broadcast with the given state in EXTRA_STATE, the form the system sends.
     */
    private fun callState(state: String) =
        Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state)

    @Test
    fun everyCallStateReachesTheCoresPhoneStateStream() {
        val core = InjectionCoreContext.getCoreComponent()
        // Maps each event to its state string before subscribing, so the assertion compares plain
        // strings.
        val states = core.phoneStateEventStream().map { it.state }.test()
        val receiver = PhoneStateReceiver()
        // The aggregator is set after construction and before any onReceive.
        receiver.setInteractionEventAggregator(core.interactionEventAggregator())

        receiver.onReceive(context, callState(TelephonyManager.EXTRA_STATE_RINGING))
        receiver.onReceive(context, callState(TelephonyManager.EXTRA_STATE_OFFHOOK))
        receiver.onReceive(context, callState(TelephonyManager.EXTRA_STATE_IDLE))

        states.assertValues(TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_OFFHOOK,
            TelephonyManager.EXTRA_STATE_IDLE)
    }

    @Test
    fun anOutgoingCallOrOtherBroadcastPublishesNothing() {
        val core = InjectionCoreContext.getCoreComponent()
        val states = core.phoneStateEventStream().test()
        val receiver = PhoneStateReceiver()
        receiver.setInteractionEventAggregator(core.interactionEventAggregator())

        // Neither broadcast is a phone-state change, so the stream stays empty.
        receiver.onReceive(context, Intent("android.intent.action.NEW_OUTGOING_CALL"))
        receiver.onReceive(context, Intent(Intent.ACTION_SCREEN_OFF))

        assertEquals(0, states.values().size)
    }
}
