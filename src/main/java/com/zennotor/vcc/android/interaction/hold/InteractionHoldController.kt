/*
 * Exposes an interaction's hold flag and listener registration, and names the steps of a hold as
 * sealed action objects.
 */
package com.zennotor.vcc.android.interaction.hold

import interaction.callbacks.InteractionHoldListener
import com.zennotor.vcc.shared.events.EventsSubscriber

interface InteractionHoldController : EventsSubscriber {
    val isOnHold: Boolean
    fun addHoldListener(listener: InteractionHoldListener)
    fun removeHoldListener(listener: InteractionHoldListener)

    sealed class HoldAction {
        object BeginHoldCompleted : HoldAction()
        object AckCompleted : HoldAction()
        object HoldFinished : HoldAction()
    }
}
