/*
 * View callbacks; updateInteractionType passes the new type and a nullable previous type
 * implementers must handle.
 */
package interaction.callbacks

import com.zennotor.vcc.android.rest.InteractionType

interface InteractionViewListener {

    fun askUserForInteractionTypeChange(interactionType: InteractionType)

    fun clearAllNewChatMessageNotifications()

    fun onInteractionChanged()

    fun updateInteractionType(interactionType: InteractionType, previousInteractionType: InteractionType?)
}
