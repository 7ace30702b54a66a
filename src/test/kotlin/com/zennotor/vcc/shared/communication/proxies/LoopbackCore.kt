package com.zennotor.vcc.shared.communication.proxies

import android.content.Context
import android.os.Looper
import app.config4.InteractionConfig
import app.pelvitor.PelvitorConfiguration
import com.calnono.flame.testing.fake
import com.zennotor.util.di.InjectionCoreContext
import com.zennotor.util.di.module.CoreModule
import com.zennotor.util.threading.SafeThreadFactory
import com.zennotor.util.threading.ThrowableListener
import com.zennotor.vcc.android.rest.InteractionType
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf

/**
 * The video SDK's core as the tests of its REST calls start it: its configuration points every REST call at the loopback
 * server, and the core is created over it the way the SDK's start does.
 */
internal fun startLoopbackCore(context: Context, server: MockWebServer) {
    server.start()
    InjectionCoreContext.create(CoreModule(context, InteractionConfig(loopbackConfiguration(server.url("/").toString())),
        SafeThreadFactory(fake<ThrowableListener>())))
}

internal fun stopLoopbackCore(server: MockWebServer) {
    InjectionCoreContext.setCoreComponent(null)
    server.shutdown()
}

private fun loopbackConfiguration(serverAddress: String) = PelvitorConfiguration(
    "1.0", serverAddress, "ws://127.0.0.1/", InteractionType.Video, false, false, "entry", "subject",
    "", false, false, "key", false, false, false, false, false, false, null, null, null, null, null, null,
    false, false, false, 0L, false, false, false, false, false, false, false, false, null, false, false,
    false, false, false
)

/** The proxies refuse calls on the main thread: each runs on a worker while the main looper keeps turning (30 s at most). */
internal fun runOffMain(threadName: String, call: () -> Unit) {
    val worker = Thread(call, threadName).apply { start() }
    val deadline = System.currentTimeMillis() + 30_000
    while (worker.isAlive && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        worker.join(20)
    }
    assertFalse(worker.isAlive)
}
