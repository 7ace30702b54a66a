/*
 * Runs the NioClient selector loop on a thread from the given factory and forwards shutdown to the
 * client.
 */
package com.zennotor.util.nio

import injection.config.AppScope
import java.util.concurrent.ThreadFactory

@AppScope
class NioClientRunner(
    val client: NioClient,
    private val threadFactory: ThreadFactory
) {
    fun start() {
        // Each call starts another thread running the same client's selector loop.
        threadFactory.newThread(client).start()
    }

    fun shutdown() {
        client.shutdown()
    }
}
