/*
 * Gates Timber logging behind one static flag: init sets it, and each trace overload logs only
 * while it is true, passing the message and its format parameters straight to Timber.
 */
package com.zennotor.vcc.android.logging

import android.util.Log
import timber.log.Timber

class TraceLog {

    companion object {
        @JvmField
        var ENABLED = false

        fun init(logTraceEnabledFlag: Boolean) {
            ENABLED = logTraceEnabledFlag
        }

        @JvmStatic
        fun trace(msg: String, vararg params: Any?) {
            if (ENABLED) {
                Timber.d(msg, *params)
            }
        }

        @JvmStatic
        fun trace(throwable: Throwable, msg: String, vararg params: Any?) {
            if (ENABLED) {
                Timber.d(throwable, msg, *params)
            }
        }

        @JvmStatic
        fun trace(level: Int, msg: String, vararg params: Any?) {
            if (ENABLED) {
                // Maps an android.util.Log priority to the matching Timber call; any other value,
                // such as Log.ASSERT, falls back to debug.
                when(level) {
                    Log.VERBOSE -> Timber.v(msg, *params)
                    Log.DEBUG -> Timber.d(msg, *params)
                    Log.INFO -> Timber.i(msg, *params)
                    Log.WARN -> Timber.w(msg, *params)
                    Log.ERROR -> Timber.e(msg, *params)
                    else -> Timber.d(msg, *params)
                }
            }
        }

        @JvmStatic
        fun trace(level: Int, throwable: Throwable, msg: String, vararg params: Any?) {
            if (ENABLED) {
                // Same mapping as above, with the throwable attached.
                when(level) {
                    Log.VERBOSE -> Timber.v(throwable, msg, *params)
                    Log.DEBUG -> Timber.d(throwable, msg, *params)
                    Log.INFO -> Timber.i(throwable, msg, *params)
                    Log.WARN -> Timber.w(throwable, msg, *params)
                    Log.ERROR -> Timber.e(throwable, msg, *params)
                    else -> Timber.d(throwable, msg, *params)
                }
            }
        }
    }
}
