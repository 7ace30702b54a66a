package com.calnono.one.pl.blik.contactless.ui.extensions

import app.logging4.Logger2 as Logger

fun Logger.logMessage(
    tag: String,
    message: String,
    throwable: Throwable?
) = throwable.let {
    // A null throwable logs with the call stack; otherwise it is logged as an error.
    if (it == null) logWithCallStack(tag, message) else logError(tag, message, it)
}

/**
 * The two-argument form its callers outside a logger write: logs with the call stack.
 */
fun logMessage(tag: String, message: String) = Logger.logMessage(tag, message, null)
