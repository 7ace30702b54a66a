/*
 * Timber tree that sends warnings and errors to Firebase Crashlytics. A throwable is recorded as a
 * non-fatal exception and its message is dropped. Otherwise "tag:message" goes to the log, e.g.
 * "Net:timeout", or "null:timeout" with no tag.
 */
package com.calnono.one.pl.app

import android.util.Log
import crashlytics.ext.crashlytics
import com.google.firebase.Firebase as FirebaseHolder
import timber.log.Timber

internal class CrashlyticsTree : Timber.Tree() {
    override fun isLoggable(tag: String?, priority: Int) = priority >= Log.WARN

    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        if (throwable != null) {
            FirebaseHolder.crashlytics.recordException(throwable)
        } else {
            FirebaseHolder.crashlytics.log("$tag:$message")
        }
    }
}
