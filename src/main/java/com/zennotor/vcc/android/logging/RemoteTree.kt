/*
 * Sends logs that the base tree accepts to a server through ILogService, and reports each one to
 * exceptionCaller. proceed gives each log a random UUID and converts it to a LogInfoDTO. The DTO
 * is then pushed into logSubject, whose subscription calls the service on the io scheduler, or it
 * is held in pendingLogs while the network is reported unavailable. Planting registers the tree
 * with the ConnectivityMonitor and uprooting removes it. The connection callbacks switch the
 * availability flag and flush pending logs.
 */
package com.zennotor.vcc.android.logging

import com.zennotor.vcc.android.logging.BasePelviTorTree as PelviTorTree
import com.zennotor.util.Action2
import com.zennotor.util.extensions.subscribeWithDefaults
import com.zennotor.util.extensions.stackTraceToString
import com.zennotor.vcc.android.rest.LogInfoDTO
import com.zennotor.vcc.shared.communication.service.ILogService
import connectivity.ConnectionListener
import app.connectivity.ConnectivityMonitor
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.UUID

/**
 * Provides output of logs into PelviTor server
 */
class RemoteTree(val logService: ILogService, private val connectivityProvider: ConnectivityMonitor) :
    PelviTorTree(), ConnectionListener {

    override var treeName: String = "RemoteTree"
    /**
     * Starts true, so logs are sent before any connectivity callback arrives.
     */
    private var sendingLogsToServerAvailableByNetwork = true
    private val pendingLogs = mutableListOf<LogInfoDTO>()
    private val logSubject: PublishSubject<LogInfoDTO> = PublishSubject.create()
    var exceptionCaller: Action2<UUID, String>? = null

    init {
        logDisposable = logSubject
            .flatMapCompletable { sendLogToService(it).subscribeOn(Schedulers.io()) }
            .subscribeWithDefaults()
    }

    /**
     * The UUID is embedded in logData, so the text sent to the server and the text given to
     * exceptionCaller carry the same id.
     */
    private fun convertLog(log: TimberLog, logId: UUID): LogInfoDTO {
        return LogInfoDTO().apply {
            this.level = log.priority.asLoggerLevel()
            this.logData = "[Android][Client] ${logId}:${log.message}"
        }
    }

    /**
     * Notifies [exceptionCaller] about [logInfoDTO] passed for sending to server with id [logId]
     */
    private fun notifySystemAboutRemoteLog(logInfoDTO: LogInfoDTO, logId: UUID) {
        exceptionCaller?.call(logId, logInfoDTO.logData)
    }

    private fun send(log: LogInfoDTO) {
        if (sendingLogsToServerAvailableByNetwork) {
            logSubject.onNext(log)
        } else {
            pendingLogs.add(log)
        }
    }

    private fun sendLogToService(logInfoDTO: LogInfoDTO): Completable {
        // Completes when the service calls the first lambda. It fails with the throwable handed to
        // the second lambda, or with any throwable raised while handling it.
        return Completable.create { emitter ->
            logService.log(logInfoDTO,
                { emitter.onComplete() },
                {
                    try {
                        val msgStackTrace: String = it.stackTraceToString()
                        StringBuilder().append("Exception occurred during logging: ").append(msgStackTrace)
                        emitter.onError(it)
                    } catch (throwable: Throwable) {
                        emitter.onError(throwable)
                    }
                })
        }
    }

    /**
     * Held logs are emitted in the order they were added, and then the list is cleared.
     */
    override fun notifyConnectionAvailable() {
        sendingLogsToServerAvailableByNetwork = true
        pendingLogs.forEach { logSubject.onNext(it) }
        pendingLogs.clear()
    }

    override fun notifyConnectionUnavailable() {
        sendingLogsToServerAvailableByNetwork = false
    }

    override fun onPlant() {
        super.onPlant()
        connectivityProvider.addAvailabilityListener(this)
    }

    override fun onUproot() {
        super.onUproot()
        connectivityProvider.removeAvailabilityListener(this)
    }

    /**
     * The log is emitted or held before exceptionCaller is told, and it is reported there even
     * while it only sits in pendingLogs.
     */
    override fun proceed(log: TimberLog) {
        super.proceed(log)
        val logId = UUID.randomUUID()
        val modelLog = convertLog(log, logId)
        send(modelLog)
        notifySystemAboutRemoteLog(modelLog, logId)
    }
}
