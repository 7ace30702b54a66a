package com.zennotor.vcc.android.logging

import android.util.Log
import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.rest.LogInfoDTO
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** Logs for the server wait while the network is down and go out in their order, with their level and an id, once it is back. */
class RemoteTreeTest {

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun offlineLogsAreSentInOrderWhenTheNetworkReturns() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val sent = mutableListOf<String>()
        val tree = RemoteTree(fake { _, args -> (args[0] as LogInfoDTO).let { sent += "${it.level} ${it.logData}" }; null }, fake())

        tree.notifyConnectionUnavailable()
        tree.proceed(TimberLog(Log.ERROR, "Vcc", "disk full", null))
        tree.proceed(TimberLog(Log.WARN, "Vcc", "retrying", null))
        assertEquals(emptyList<String>(), sent)

        tree.notifyConnectionAvailable()
        val id = "[0-9a-f-]{36}"
        assertEquals(listOf(true, true), sent.zip(listOf("Error \\[Android]\\[Client] $id:disk full", "Warn \\[Android]\\[Client] $id:retrying"))
            { line, pattern -> line.matches(Regex(pattern)) })
    }
}
