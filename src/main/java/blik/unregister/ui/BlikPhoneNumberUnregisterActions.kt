/*
 * Declares the confirm and cancel callbacks for an implementer.
 */
package blik.unregister.ui

internal interface BlikPhoneNumberUnregisterActions {
    fun onConfirm()

    fun onCancel()
}
