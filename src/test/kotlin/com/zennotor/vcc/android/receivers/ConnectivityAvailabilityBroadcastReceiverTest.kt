/*
 * Feeds ConnectivityAvailabilityBroadcastReceiver a sequence of connectivity broadcasts and
 * records the names of the listener methods it calls. After each broadcast a virtual clock,
 * installed as the computation scheduler, is moved forward. A disconnect followed by a reconnect 2
 * s later yields only notifyConnectionAvailable. A disconnect left for 3 s yields
 * notifyConnectionUnavailable.
 */
package com.zennotor.vcc.android.receivers

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.calnono.flame.testing.fake
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import java.util.concurrent.TimeUnit

/** A lost network is reported only when it stays lost for 3 s; a short break is not reported. */
@RunWith(RobolectricTestRunner::class)
class ConnectivityAvailabilityBroadcastReceiverTest {

    @After
    fun tearDown() { RxJavaPlugins.reset(); RxAndroidPlugins.reset() }

    private fun network(connected: List<Boolean>, secondsBetween: Long): List<String> {
        // Delays on the computation scheduler run only when advanceTimeBy moves this clock, so the
        // 2 s and 3 s cases fall exactly on either side of the limit.
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // Main-thread work runs in-line, so a report fired by the clock lands in heard before
        // advanceTimeBy returns.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val heard = mutableListOf<String>()
        val context = RuntimeEnvironment.getApplication()
        // The fake listener appends the called method's name for every call, whatever its
        // arguments.
        val receiver = ConnectivityAvailabilityBroadcastReceiver().apply { addListener(fake { name, _ -> heard += name; null }) }
        val manager = shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        connected.forEach {
            // Sets the active network that ConnectivityManager reports, so each broadcast below
            // arrives with that state in place.
            manager.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, it,
                if (it) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED))
            receiver.onReceive(context, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            // With [false, true] and 2: loss at 0 s, clock 2 s, return at 2 s, clock 4 s. A report
            // held 3 s after the loss would fall at 3 s, after the return.
            clock.advanceTimeBy(secondsBetween, TimeUnit.SECONDS)
        }
        return heard
    }

    @Test
    fun shortBreakIsNotReported() {
        // The break lasts 2 s, under the 3 s limit, so only the return is heard.
        assertEquals(listOf("notifyConnectionAvailable"), network(listOf(false, true), 2))
    }

    @Test
    fun lossLastingThreeSecondsIsReported() {
        // The loss lasts the full 3 s, so the delayed report fires.
        assertEquals(listOf("notifyConnectionUnavailable"), network(listOf(false), 3))
    }
}
