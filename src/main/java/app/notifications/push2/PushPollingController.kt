/*
 * Contract for starting and stopping push polling and for exposing a read-only pendingCount.
 */
package app.notifications.push2

interface PushPollingController {

    val pendingCount: Int

    fun start()

    fun stop()
}
