/*
 * Describes work over a list of data ids started after a delay, with callbacks for creation,
 * success and failure.
 */
package app.worker.request

class StartWorkerRequest<T>(
    val dataIds: List<String>,
    val delayMs: Long,
    val onWorkCreated: (T) -> Unit,
    val onWorkSucceeded: (List<String>) -> Unit,
    val onWorkFailed: (List<String>) -> Unit
)
