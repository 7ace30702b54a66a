package app.worker

import app.cache3.KoinOwner

/**
 * Interface defining dependencies required by the worker process
 */
interface WorkerDependencies : KoinOwner
