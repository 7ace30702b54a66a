/*
 * Declares the upgrade flow: listeners are prompted with a suggested interaction type, the user's
 * accept or decline is reported, and the current and suggested types are exposed.
 */
package com.zennotor.vcc.android.interaction.upgrade

interface UpgradeController : com.zennotor.vcc.shared.events.EventsSubscriber {
    fun getCurrentInteractionType(): com.zennotor.vcc.android.rest.InteractionType
    fun addListener(listener: interaction.callbacks.InteractionViewListener)
    fun removeListener(listener: interaction.callbacks.InteractionViewListener)
    fun declineInteractionChange()
    fun hasPendingInteractionChange(): Boolean
    fun acceptInteractionChange()
    fun getSuggestedInteractionType(): com.zennotor.vcc.android.rest.InteractionType
}
