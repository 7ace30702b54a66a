/*
 * Six named worker states; no transitions between them are defined here.
 */
package pl.tallatia.module.worker.api.core.state

enum class WorkerState { ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED }
