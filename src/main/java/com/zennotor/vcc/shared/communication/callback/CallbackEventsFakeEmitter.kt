/*
 * Lets subclasses push a callback DTO straight into the event provider's dispatch. The event is
 * dispatched only when the provider is a CallbackEventsProvider; with any other implementation it
 * is dropped without notice.
 */
package com.zennotor.vcc.shared.communication.callback

import com.zennotor.vcc.android.rest.CallbackDTO
import com.zennotor.vcc.shared.communication.ICallbackEventsProvider

abstract class CallbackEventsFakeEmitter(private val callbackEventsProvider: ICallbackEventsProvider) {
    protected fun emitEvent(callbackDTO: CallbackDTO) {
        val provider = callbackEventsProvider
        if (provider is CallbackEventsProvider) {
            with(provider) {
                this.dispatchEvent(callbackDTO)
            }
        }
    }
}
