package app.worker

import app.cache3.DefaultValue
import app.cache3.KoinContext

/**
 * Every call returns the context from DefaultValue.instance().
 */
object WorkerComponentFactory {

    /**
     * Returns the shared [KoinContext]; [workerDependencies] is not used.
     */
    fun create(workerDependencies: WorkerDependencies): KoinContext = DefaultValue.instance().koinContext()
}
