/*
 * Defines starting and cancelling work, both tied to the same work id type T.
 */
package app.worker.request

interface WorkerController<T> {

    fun startWork(startWorkerRequest: StartWorkerRequest<T>)

    fun cancelWork(cancelWorkerRequest: CancelWorkerRequest<T>)
}
