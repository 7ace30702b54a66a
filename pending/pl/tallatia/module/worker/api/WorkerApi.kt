/*
 * Gives callers one static entry point for work operations; every method forwards its arguments
 * unchanged to a shared ComponentHost and returns what the host returns.
 */
package pl.tallatia.module.worker.api

import config.WorkConfiguration
import app.worker.request.WorkerController
import java.lang.reflect.Type
import app.work.WorkIdHolder
import app.work.WorkRequest
import app.cache3.ComponentHost

object WorkerApi {

    /**
     * The host is read from ComponentHost.instance only on first use, then reused for every later
     * call, so nothing is resolved until one of these methods runs.
     */
    private val engine: ComponentHost by lazy { ComponentHost.instance }
    fun enqueue(workConfiguration: WorkConfiguration) = engine.enqueue(workConfiguration)

    fun <T> handleEvent(workerEvent: WorkRequest, workerStateHandler: WorkerController<T>) = engine.handleEvent(workerEvent, workerStateHandler)
    fun getEvents(workId: String, tokenType: Type, dataIds: List<String>): List<WorkRequest> = engine.getEvents(workId, tokenType, dataIds)
    fun getEvent(workId: String, dataId: String, tokenType: Type): WorkRequest = engine.getEvent(workId, dataId, tokenType)
    fun isActive(workId: String): Boolean = engine.isActive(workId)
    fun <T> resume(workerResumeEvent: WorkIdHolder, workerStateHandler: WorkerController<T>) = engine.resume(workerResumeEvent, workerStateHandler)

}
