/*
 * Runs each Runnable at once on the calling thread, with no queuing or thread switch.
 */
package task.await

import java.util.concurrent.Executor

internal object DirectExecutor : Executor {

    override fun execute(r: Runnable) {
        r.run()
    }
}
