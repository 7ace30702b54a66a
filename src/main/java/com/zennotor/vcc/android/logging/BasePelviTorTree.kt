package com.zennotor.vcc.android.logging

import android.util.Log
import com.zennotor.vcc.android.rest.LoggerLevel
import io.reactivex.disposables.Disposable
import timber.log.Timber
import java.io.Closeable
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.logging.Level
import java.util.logging.LogRecord

/**
 * Describes base PelviTor [Timber.Tree] contract. Inheritants provide [treeName] and process accepted logs in [proceed].
 * Tree formats logs with [formatter] ([PelviTorFormatter] by default).
 * Logs are buffered until tree's logging is initialized with [init] after creation.
 */
abstract class BasePelviTorTree(private val formatter: TimberFormatter = PelviTorFormatter()) : Timber.Tree(), Closeable {

    private var initialized = false
    private var isPlanted = false
    protected lateinit var logDisposable: Disposable
    private var logProcessedCount = 0
    private var maxLogCount = 0
    /**
     * Holds logs that arrive before init. LinkedBlockingQueue is unbounded here, so the buffer
     * grows until init drains it.
     */
    private val bufferedLogs: BlockingQueue<TimberLog> = LinkedBlockingQueue()
    /**
     * Int.MAX_VALUE puts every priority below the threshold, so nothing passes processLog until
     * init sets a real level.
     */
    private var level: Int = Int.MAX_VALUE

    /**
     * Provides tree's name for dumping logs purposes.
     */
    abstract val treeName: String

    private fun addToBuffer(log: TimberLog): Boolean = bufferedLogs.add(log)

    private fun clearBuffer() {
        bufferedLogs.forEach {
            processLog(it)
        }
    }

    private fun formatLog(priority: Int, tag: String?, message: String?, throwable: Throwable?): TimberLog {
        // LogRecord stamps its creation time and the calling thread's id, and the formatter prints
        // both. The date therefore shows when log was called, not when the entry was processed.
        val logRecord = LogRecord(Level.ALL, message)
        val formattedLog = formatter.format(priority.asString(), tag, logRecord, throwable)
        return TimberLog(priority, tag, formattedLog, throwable)
    }

    /**
     * Before init this does nothing and logs stay queued. After init every call drains the whole
     * queue, including earlier entries.
     */
    private fun processIfPossible() {
        if (initialized) {
            do {
                // poll returns null once the queue is empty, which ends the loop.
                val log = bufferedLogs.poll()
                log?.let {
                    processLog(it)
                }
            } while (log != null)
        }
    }

    private fun processLog(log: TimberLog) {
        // Logs below level are dropped, not kept. With level Log.WARN (5), a Log.DEBUG (3) log is
        // discarded.
        if (log.priority < level) return
        // The counter is raised only in proceed, so overrides must call super.proceed for
        // maxLogCount to apply.
        if (logProcessedCount > maxLogCount) return

        proceed(log)
    }

    /**
     * Processes [log] into it's proper destination/effect (saving to file, sending to server or printing to logcat)
     */
    open fun proceed(log: TimberLog) {
        logProcessedCount++
    }

    /**
     * Converts number priority of log into [LoggerLevel], which is processable by logging backend.
     */
    fun Int.asLoggerLevel(): LoggerLevel {
        // Priorities outside the Log constants map to LoggerLevel.None.
        return when (this) {
            Log.VERBOSE -> LoggerLevel.Verbose
            Log.DEBUG -> LoggerLevel.Debug
            Log.INFO -> LoggerLevel.Info
            Log.WARN -> LoggerLevel.Warn
            Log.ERROR -> LoggerLevel.Error
            Log.ASSERT -> LoggerLevel.Fatal
            else -> LoggerLevel.None
        }
    }

    /**
     * Maps int [Log] level into [String]
     */
    fun Int.asString(): String {
        return when (this) {
            Log.VERBOSE -> "VERBOSE"
            Log.DEBUG -> "DEBUG"
            Log.INFO -> "INFO"
            Log.WARN -> "WARN"
            Log.ERROR -> "ERROR"
            Log.ASSERT -> "ASSERT"
            else -> "WTF"
        }
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val formattedLog = formatLog(priority, tag, message, t)
        addToBuffer(formattedLog)
        processIfPossible()
    }

    override fun close() {
        // Subclasses assign logDisposable in their init blocks; disposing it stops their output
        // pipeline.
        logDisposable.dispose()
    }

    /**
     * Runs when tree is planted.
     */
    open fun onPlant() {
        isPlanted = true
    }

    /**
     * Runs when tree is uprooted.
     */
    open fun onUproot() {
        isPlanted = false
    }

    /**
     * Initializes tree when [isPlanted] value is as expected (generally, it is after [onPlant], but before [onUproot].
     * Pass [level] to apply it to filter logs below [level].
     * Also, call to this initialization function will process all [bufferedLogs] matching this tree's configuration.
     */
    fun init(level: Int, maxLogCount: Int = Int.MAX_VALUE) {
        // Before onPlant the call is ignored, so the tree stays uninitialized and keeps buffering.
        if (!isPlanted) return

        this.level = level
        this.maxLogCount = maxLogCount
        // This must be set before processIfPossible, otherwise the buffered logs would not be
        // drained.
        initialized = true
        processIfPossible()
    }
}
