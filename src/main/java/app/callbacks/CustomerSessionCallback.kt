/*
 * Declares one callback that receives customer-session callback actions.
 */
package app.callbacks

import com.zennotor.vcc.shared.communication.callback.CustomerSessionCallbackAction

interface CustomerSessionCallback {
    fun onSessionCallbackAction(action: CustomerSessionCallbackAction)
}
