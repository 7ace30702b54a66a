/*
 * Timber tree that passes only ERROR and ASSERT messages to l_2.l, as "tag:message" with any
 * throwable.
 */
package com.calnono.one.pl.app

import android.util.Log
import com.dynatrace.android.agent.l_2
import timber.log.Timber

internal class DynatraceTree : Timber.Tree() {
    override fun isLoggable(tag: String?, priority: Int) = priority >= Log.ERROR

    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        l_2.l("$tag:$message", throwable)
    }
}
