package com.calnono.one.domain.error

/**
 * One error reported to the global error handling: its type, and the callbacks that replace the
 * default display for that type (null keeps the default dialog). dismissAction runs when a default
 * dialog is dismissed.
 */
data class GlobalErrorEvent(
    val globalErrorType: GlobalErrorType,
    val onGenericError: (suspend () -> Unit)? = null,
    val onUnauthorized: (suspend () -> Unit)? = null,
    val onNetworkUnavailable: (suspend () -> Unit)? = null,
    val dismissAction: (() -> Unit)? = null,
)
