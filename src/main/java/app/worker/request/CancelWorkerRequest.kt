/*
 * Carries the id of the work to cancel, typed as the controller's work id T.
 */
package app.worker.request

class CancelWorkerRequest<T>(
    val externalWorkId: T
)
