/*
 * Logger sink backed by Timber that writes every message, error and object at error priority, so
 * each one passes the thresholds of both the Crashlytics and Dynatrace trees.
 */
package com.calnono.one.pl.app

import app.appcenter.FeatureFlags
import app.logging4.Logger2 as Logger
import injection.config.AppScope
import timber.log.Timber

@AppScope
class TimberLogger : Logger.LogSink {

    override fun logMessage(
        tag: String,
        message: String?
    ) {
        Timber.tag(tag).e(message)
    }

    override fun logError(
        tag: String,
        message: String?,
        throwable: Throwable?
    ) {
        Timber.tag(tag).e(throwable, message)
    }

    override fun logObject(
        tag: String,
        data: Any?
    ) {
        // A null data is logged as the text "null".
        Timber.tag(tag).e(data.toString())
    }

    /**
     * Call this once, before logging starts. Each call plants the trees again, and the debug tree
     * is added only while FeatureFlags.loggingEnabled is set.
     */
    fun plantTrees() {
        if (FeatureFlags.loggingEnabled) Timber.plant(Timber.DebugTree())
        Timber.plant(CrashlyticsTree())
        Timber.plant(DynatraceTree())
    }
}
