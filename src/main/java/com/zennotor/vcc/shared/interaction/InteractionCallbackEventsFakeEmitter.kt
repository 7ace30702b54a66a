/*
 * Builds a locally made callback event saying that the interaction is closing because of a tab
 * switch, and passes it to the inherited emitEvent.
 */
package com.zennotor.vcc.shared.interaction

import com.zennotor.vcc.android.rest.CallbackDTO
import com.zennotor.vcc.shared.communication.ICallbackEventsProvider
import com.zennotor.vcc.shared.communication.callback.CallbackEventsFakeEmitter
import com.zennotor.vcc.shared.communication.callback.InteractionCallbackAction

import java.util.UUID

class InteractionCallbackEventsFakeEmitter constructor(
    callbackEventsProvider: ICallbackEventsProvider
) : CallbackEventsFakeEmitter(callbackEventsProvider), IInteractionCallbackEventsFakeEmitter {

    override fun emitInteractionClosingDueTabSwitch() {
        val dto = CallbackDTO()
        // A new random id on every call keeps each emitted event distinct.
        dto.setId(UUID.randomUUID().toString())
        dto.setActionName(InteractionCallbackAction.InteractionClosing.id)
        dto.setSequenceNo(29L)
        // The ReasonCode value is itself a JSON string, which is why its quotes are escaped twice.
        dto.setSerializedArgument("{\"ReasonCode\":\"{\\\"MessageCode\\\":\\\"Disconnected_NewEngagementTabSwitch\\\",\\\"Parameters\\\":{}}\"}")
        emitEvent(dto)
    }
}
