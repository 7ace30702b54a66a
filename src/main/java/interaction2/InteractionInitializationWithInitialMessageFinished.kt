/*
 * Holds an optional initial message, chat message and throwable, each defaulting to null.
 */
package interaction2

import com.zennotor.vcc.android.rest.ChatMessageDto

data class InteractionInitializationWithInitialMessageFinished (
    val initialMessage: String? = null,
    val chatMessageDto: ChatMessageDto? = null,
    val throwable: Throwable? = null
)
