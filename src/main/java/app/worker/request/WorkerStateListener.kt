/*
 * Defines a callback that receives a worker's state changes as WorkerState values.
 */
package app.worker.request

import pl.tallatia.module.worker.api.core.state.WorkerState

interface WorkerStateListener {

    fun onStateChanged(
        workerState: WorkerState
    )
}
