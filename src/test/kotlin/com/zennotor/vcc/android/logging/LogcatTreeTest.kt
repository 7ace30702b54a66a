package com.zennotor.vcc.android.logging

import android.util.Log
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import timber.log.Timber

/** The video SDK's logcat output: logs wait until the tree is initialised, then only those at or above its level are printed, long ones in 4000-character chunks. */
@RunWith(RobolectricTestRunner::class)
class LogcatTreeTest {

    @After
    fun reset() { RxJavaPlugins.reset(); Timber.uprootAll() }

    @Test
    fun bufferedLogsAreFilteredByLevelAndLongOnesChunked() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val tree = LogcatTree()
        Timber.plant(tree)
        tree.onPlant()
        Timber.tag("Vcc").d("connecting")
        Timber.tag("Vcc").w("x".repeat(5000))
        assertEquals(emptyList<String>(), ShadowLog.getLogsForTag("Vcc[0]").map { it.msg })

        tree.init(Log.WARN)
        assertEquals(emptyList<String>(), ShadowLog.getLogsForTag("Vcc").map { it.msg })
        assertEquals(listOf(Log.WARN), ShadowLog.getLogsForTag("Vcc[0]").map { it.type })
        assertEquals(1, ShadowLog.getLogsForTag("Vcc[1]").size)
    }
}
