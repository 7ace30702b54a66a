/*
 * Declares how a fragment asks for error UI: session expiry, a network dialog, and two generic
 * error views that take an optional message and dismiss callback.
 */
package com.calnono.one.error.ui.handler

import androidx.fragment.app.Fragment

interface GlobalErrorHandler {

    fun showSessionExpiredError(fragment: Fragment)

    fun showOneGenericError(
        fragment: Fragment,
        message: CharSequence? = "",
        dismissAction: (() -> Unit)? = null
    )

    /**
     * Unlike the other methods, dismissAction has no default here, so callers must pass it, even
     * if only as null.
     */
    fun showGenericDialog(
        fragment: Fragment,
        dismissAction: (() -> Unit)?
    )

    fun showGenericError(
        fragment: Fragment,
        message: CharSequence? = "",
        dismissAction: (() -> Unit)? = null
    )
}
