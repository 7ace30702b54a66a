/*
 * Exposes RxJava streams for chat activity: delivery of a message to the agent, consultant typing,
 * consultant messages received, exceeded request limits, completion of an interaction
 * initialization that carries an initial message, and connection of a second interaction.
 */
package com.zennotor.vcc.shared.events

import app.events4.ChatMessageDeliveredToAgentEvent
import app.events4.ConsultantChatMessageReceivedEvent
import app.events4.ConsultantTypingEvent
import app.events4.NumberOfRequestsExceededEvent
import interaction2.InteractionInitializationWithInitialMessageFinished
import interaction2.SecondInteractionConnectedEvent
import io.reactivex.Observable

interface ChatMessagesEventProvider {
    val chatMessageDeliveredToAgentStream: Observable<ChatMessageDeliveredToAgentEvent>
    val consultantTypingStream: Observable<ConsultantTypingEvent>
    val consultantChatMessageReceivedStream: Observable<ConsultantChatMessageReceivedEvent>
    val numberOfRequestsExceededStream: Observable<NumberOfRequestsExceededEvent>
    val interactionInitializationWithInitialMessageFinished: Observable<InteractionInitializationWithInitialMessageFinished>
    val secondInteractionConnectedStream: Observable<SecondInteractionConnectedEvent>
}
