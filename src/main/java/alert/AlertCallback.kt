/*
 * Declares a single no-argument callback, onDismiss, for implementers to supply.
 */
package alert

interface AlertCallback {
    fun onDismiss()
}
