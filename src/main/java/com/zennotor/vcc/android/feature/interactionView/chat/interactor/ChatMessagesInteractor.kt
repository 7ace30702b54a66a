package com.zennotor.vcc.android.feature.interactionView.chat.interactor

import com.zennotor.vcc.android.feature.interactionView.chat.ChatEvent
import com.zennotor.vcc.android.rest.RichContentElement
import consultant.ConsultantInvitationInfo as ScreenShareMessageData
import io.reactivex.Observable

/**
 * The messages side of the chat: the stream of chat events, sending text and rich-content answers,
 * history paging and the typed input. DemoChatMessagesInteractor is the bound implementation;
 * ChatInteractor forwards these calls to it.
 */
interface ChatMessagesInteractor {
    val messages: Observable<ChatEvent>
    val isChatAvailable: Boolean

    fun start()
    fun stop()
    fun sendText(text: String)
    fun sendRichContent(content: RichContentElement)
    fun downloadHistory2()
    fun onStartScreenShareClicked(messageData: ScreenShareMessageData)
    fun onInputChanged(input: CharSequence)
}
