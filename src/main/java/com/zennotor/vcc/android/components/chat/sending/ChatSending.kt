package com.zennotor.vcc.android.components.chat.sending

import app.callbacks.FileUploadListener
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.rest.RichContentElement
import chatlisteners.ChatEventListener
import chatlisteners.ChatMessageObserver
import chatlisteners.TextListener
import file.events.CustomerFileEvent
import consultant.NonInstantiable as OutboundMessageData

/**
 * Chat facade covering outbound sending, display of user, system and rich messages, and four
 * listener kinds. Each add method has a matching remove method. The remove methods accept null, so
 * callers may pass a listener field that was never set. Most message arguments are nullable too,
 * so implementations must cope with a null message, content or source. removeUserSystemMessage
 * defaults content to null, and sendConsultantInteractionMessage waits for the avatar unless
 * waitForAvatar is false.
 */
interface ChatSending {

    /**
     * Send given outbound message to the queue.
     */
    fun sendOutboundMessage(outboundMessageData: OutboundMessageData?)

    /**
     * Add listener to receive every chat message in here.
     */
    fun addMessageListener(listener: ChatEventListener)

    /**
     * Add listener to receive status changes about chat connection.
     */
    fun addConnectionListener(listener: ChatMessageObserver)

    /**
     * Add listener to receive file upload callbacks.
     */
    fun addSendingListener(listener: FileUploadListener)

    /**
     * Add listener to receive every text message in here.
     */
    fun addChatEventListener(listener: TextListener)

    /**
     * Send given message to the queue.
     */
    fun queueOutboundMessage(outboundMessageData: OutboundMessageData?)

    /**
     * Remove listener to receive every chat message in here.
     */
    fun removeMessageListener(listener: ChatEventListener?)

    /**
     * Remove listener to receive status changes about chat connection.
     */
    fun removeConnectionListener(listener: ChatMessageObserver?)

    /**
     * Remove listener to receive file upload callbacks.
     */
    fun removeSendingListener(listener: FileUploadListener?)

    /**
     * Remove listener to receive every text message in here.
     */
    fun removeChatEventListener(listener: TextListener?)

    /**
     * Show given [content] as user message.
     */
    fun showUserMessage(content: String?)

    /**
     * Show given [content] as system message with given [ChatMessageSource].
     */
    fun showSystemMessage(systemChatMessageSource: ChatMessageSource?, content: String?)

    /**
     * Show rich content element.
     */
    fun showRichContent(content: RichContentElement?)

    /**
     * Set current chat status as typing or not.
     */
    fun setTyping(typing: Boolean)

    /**
     * Remove user system message with given [ChatMessageSource].
     */
    fun removeUserSystemMessage(systemChatMessageSource: ChatMessageSource?, content: String? = null)

    /**
     * Handle file sending chat events.
     */
    fun handleChatEvent(event: CustomerFileEvent)

    /**
     * Used for notifying when sending customer message is failed.
     */
    fun notifySendingMessageError(throwable: Throwable?, message: String? = null)

    /**
     * Send given system message as consultant interaction, by default waiting for the avatar.
     */
    fun sendConsultantInteractionMessage(systemChatMessageSource: ChatMessageSource?, waitForAvatar: Boolean = true)
}
