package app.protection

import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/**
 * A holder which keeps object and latch for the synchronous API.
 *
 * @property resultRef Object reference.
 * @property latch The latch which tells whether value has been set.
 */
class SyncHolder(
    val resultRef: Ref.ObjectRef<*>,
    val latch: CountDownLatch
)
