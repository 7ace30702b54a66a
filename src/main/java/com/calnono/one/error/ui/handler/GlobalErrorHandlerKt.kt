/*
 * Maps a GlobalErrorType to error handling. SILENT does nothing. Every other type runs the
 * caller's override if one is given, and otherwise calls the matching GlobalErrorHandler method.
 * safeHandle repeats the same mapping with suspend overrides and no default arguments.
 */
@file:JvmName("GlobalErrorHandlerKt")

package com.calnono.one.error.ui.handler

import androidx.fragment.app.Fragment
import com.calnono.one.domain.error.GlobalErrorType

fun GlobalErrorHandler.handleError(
    fragment: Fragment,
    error: GlobalErrorType,
    onGenericError: (() -> Unit)? = null,
    onUnauthorized: (() -> Unit)? = null,
    onNetworkUnavailable: (() -> Unit)? = null,
    dismissAction: (() -> Unit)? = null
) {
    when (error) {
        GlobalErrorType.SILENT -> Unit
        GlobalErrorType.UNAUTHORIZED ->
            onUnauthorized?.invoke() ?: showSessionExpiredError(fragment)
        GlobalErrorType.NETWORK_UNAVAILABLE ->
            onNetworkUnavailable?.invoke() ?: showGenericDialog(fragment, dismissAction)
        GlobalErrorType.GENERIC_ERROR ->
            onGenericError?.invoke() ?: showGenericError(fragment, dismissAction = dismissAction)
    }
}

suspend fun GlobalErrorHandler.safeHandle(
    fragment: Fragment,
    error: GlobalErrorType,
    onGenericError: (suspend () -> Unit)?,
    onUnauthorized: (suspend () -> Unit)?,
    onNetworkUnavailable: (suspend () -> Unit)?,
    dismissAction: (() -> Unit)?
) {
    when (error) {
        GlobalErrorType.SILENT -> Unit
        GlobalErrorType.UNAUTHORIZED ->
            onUnauthorized?.invoke() ?: showSessionExpiredError(fragment)
        GlobalErrorType.NETWORK_UNAVAILABLE ->
            onNetworkUnavailable?.invoke() ?: showGenericDialog(fragment, dismissAction)
        GlobalErrorType.GENERIC_ERROR ->
            onGenericError?.invoke() ?: showGenericError(fragment, dismissAction = dismissAction)
    }
}
