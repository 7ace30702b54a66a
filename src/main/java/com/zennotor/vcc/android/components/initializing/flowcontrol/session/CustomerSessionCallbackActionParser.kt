/*
 * Turns a raw action string into a CustomerSessionCallbackAction constant, returning null after
 * logging an error when the string is null or is not exactly one of the constant names.
 */
package com.zennotor.vcc.android.components.initializing.flowcontrol.session

import com.zennotor.vcc.shared.communication.callback.CustomerSessionCallbackAction
import timber.log.Timber

fun parseCallbackAction(action: String?): CustomerSessionCallbackAction? {
    return parseActionSafely(action)
}

private fun parseActionSafely(value: String?): CustomerSessionCallbackAction? {
    return try {
        // A null value fails at the !! with a NullPointerException, which is caught by the same
        // handler that catches the IllegalArgumentException from an unknown name.
        CustomerSessionCallbackAction.valueOf(value!!)
    } catch (e: Exception) {
        Timber.e(e, "Error parsing CustomerSessionCallbackAction")
        null
    }
}
