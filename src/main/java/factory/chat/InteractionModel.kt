/*
 * Presentation message carrying the interaction type, compared by value.
 */
package factory.chat

import com.zennotor.vcc.android.rest.InteractionType

data class InteractionModel(val interactionType: InteractionType) : PresentationMessage
