/*
 * Callback that MaskTextWatcher calls with the masked text after each change.
 */
package ui.mask

interface ResponseListener {
    fun onResponse(response: String)
}
