/*
 * Holds one log entry: priority, optional tag, mutable message and optional throwable.
 */
package com.zennotor.vcc.android.logging

data class TimberLog(val priority: Int, val tag: String?, var message: String?, val throwable: Throwable?)
