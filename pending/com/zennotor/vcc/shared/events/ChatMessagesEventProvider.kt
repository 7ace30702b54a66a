package com.zennotor.vcc.shared.events

import chat.ChatMessageDeliveredToAgentEvent
import app.events4.ConsultantChatMessageReceivedEvent
import app.events4.ConsultantTypingEvent
import chat.NumberOfRequestsExceededEvent
import interaction2.InteractionInitializationWithInitialMessageFinished
import interaction2.SecondInteractionConnectedEvent
import io.reactivex.Observable

/**
 * Chat event streams: delivery to agent, consultant typing, consultant messages, request limit
 * exceeded, and second interaction connected.
 */
interface ChatMessagesEventProvider {
    fun getChatMessageDeliveredToAgentStream(): Observable<ChatMessageDeliveredToAgentEvent>
    fun getConsultantTypingStream(): Observable<ConsultantTypingEvent>
    fun getConsultantChatMessageReceivedStream(): Observable<ConsultantChatMessageReceivedEvent>
    fun getNumberOfRequestsExceededStream(): Observable<NumberOfRequestsExceededEvent>
    /**
     * Unlike its siblings, this getter lacks the Stream suffix, but it still returns an event
     * stream.
     */
    fun getInteractionInitializationWithInitialMessageFinished(): Observable<InteractionInitializationWithInitialMessageFinished>
    fun getSecondInteractionConnectedStream(): Observable<SecondInteractionConnectedEvent>
}
