package com.zennotor.vcc.android.components.chat

import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import io.reactivex.Maybe

/**
 * Returning Maybe lets an interceptor work asynchronously before deciding whether the message
 * passes.
 */
interface MessageInterceptor {
    /**
     * @param chatMessage object passed to interceptor
     * @return chat message. [Maybe.empty] can be returned if incoming message should be ignored.
     */
    fun intercept(chatMessage: ChatMessage): Maybe<ChatMessage>
}
