/*
 * Prints logs that the base tree accepts to logcat, using LogcatFormatter so the text carries no
 * tag or level part. proceed counts the log and passes it to chunkLog, which pushes one or more
 * logs into logSubject. The subscription built in init prints each of them on the io scheduler
 * through printLog. That subscription is held in logDisposable, so close stops printing.
 */
package com.zennotor.vcc.android.logging

import android.util.Log
import com.zennotor.util.extensions.subscribeWithDefaults
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * Provides output of logs into logcat.
 * It has to be initialized first with [init] with information which logs should it print (by set level).
 */
class LogcatTree : BasePelviTorTree(LogcatFormatter()) {

    override var treeName: String = "LogcatTree"
    private val logSubject: PublishSubject<TimberLog> = PublishSubject.create()

    init {
        logDisposable = logSubject
            .flatMapCompletable { printLog(it).subscribeOn(Schedulers.io()) }
            .subscribeWithDefaults()
    }

    /**
     * Messages longer than MAX_LOG_LENGTH are split. For example, 9000 characters give chunks of
     * 4000, 4000 and 1000 characters, sent with tags tag[0], tag[1] and tag[2]. A message of
     * exactly 4000 characters yields one chunk, and the original log is sent unchanged.
     */
    private fun chunkLog(log: TimberLog) {
        log.message?.chunkedSimple(MAX_LOG_LENGTH)?.let {
            if (it.size > 1) {
                it.forEachIndexed { index, line ->
                    logSubject.onNext(TimberLog(log.priority, "${log.tag}[$index]", line, log.throwable))
                }
            } else {
                logSubject.onNext(log)
            }
        }
    }

    private fun printLog(log: TimberLog): Completable {
        return Completable.fromCallable {
            // VERBOSE through ASSERT map to the matching Log call, and any other priority is also
            // printed with Log.wtf.
            when (log.priority) {
                Log.VERBOSE -> Log.v(log.tag, log.message, log.throwable)
                Log.DEBUG -> Log.d(log.tag, log.message, log.throwable)
                Log.INFO -> Log.i(log.tag, log.message, log.throwable)
                Log.WARN -> Log.w(log.tag, log.message, log.throwable)
                Log.ERROR -> Log.e(log.tag, log.message, log.throwable)
                Log.ASSERT -> Log.wtf(log.tag, log.message, log.throwable)
                else -> {
                    Log.wtf(log.tag, log.message, log.throwable)
                }
            }
        }
    }

    override fun proceed(log: TimberLog) {
        super.proceed(log)
        chunkLog(log)
    }
}
