/*
 * Presents one chat facade over a message list, a history view, a file-receiving component and a
 * sending component. Most interface calls are forwarded unchanged to one of those two components,
 * while answers about read state, history and links are computed from the shared chatMessages
 * list. Availability and remaining-time values come from the working-hours provider, and the
 * current interaction is bounded by the interaction object's start timestamp. Construction
 * registers the component with the conference component, so guest agent joins and departures
 * become system messages on the sending path. Marking a consultant message as read calls the chat
 * service asynchronously on the IO scheduler and only logs the outcome.
 */
package com.zennotor.vcc.android.components.chat

import app.config2.WorkingHoursState
import com.zennotor.util.Action1
import com.zennotor.util.extensions.subscribeCompletable
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.components.chat.callbacks.NewActionInChatListener
import com.zennotor.vcc.android.components.chat.history.ChatHistoryView
import com.zennotor.vcc.android.components.chat.list.ChatMessageList
import com.zennotor.vcc.android.components.chat.receiving.ChatFilesReceivingComponent
import com.zennotor.vcc.android.components.chat.sending.ChatSending
import com.zennotor.vcc.android.components.conference.ConferenceComponent
import com.zennotor.vcc.android.components.conference.RoomActivePartiesChangedListener
import com.zennotor.vcc.android.helpers.HyperlinkHelper
import com.zennotor.vcc.android.rest.ChatMessageReadRequest
import com.zennotor.vcc.android.rest.IsReadMessageType
import com.zennotor.vcc.android.rest.RichContentElement
import com.zennotor.vcc.shared.communication.service.ICustomerChatService
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import com.zennotor.vcc.shared.interaction.IInteractionObject
import consultant.NonInstantiable
import chatlisteners.ChatEventListener
import chatlisteners.ChatMessageObserver
import chatlisteners.TypingListener as FileProgressListener
import chatlisteners.ChatMessageSentListener as FileUploadListener
import chatlisteners.SurveyChatListener
import chatlisteners.TextListener
import app.callbacks.FileUploadListener as ChatMessageSentListener
import app.callbacks.FileDownloadListener
import app.callbacks.FileTransferListener
import injection.config.AppScope
import file.events.CustomerFileEvent
import party.PartyData
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.util.regex.Matcher
import java.util.regex.Pattern
import timber.log.Timber

@AppScope
class PelvitorChatComponent(
    private val chatMessages: ChatMessageList,
    private val chatHistory: ChatHistoryView,
    private val interactionObject: IInteractionObject,
    private val outOfWorkingHoursStateProvider: WorkingHoursState,
    private val dateSeparatorsEnabled: Boolean,
    private val customerChatService: ICustomerChatService,
    private val chatReceivingComponent: ChatFilesReceivingComponent,
    private val chatSendingComponent: ChatSending,
    conferenceComponent: ConferenceComponent,
    private val textResourcesProvider: ITextResourcesProvider
) : ChatComponent, ChatFilesReceivingComponent, ChatSending, RoomActivePartiesChangedListener {
    /**
     * Literal pattern for a CRLF pair, compiled lazily on the first showUserMessage call and then
     * reused for the life of the component.
     */
    private val REGEX_NEWLINE_WINDOWS_FIX by lazy { Pattern.compile("\r\n", Pattern.LITERAL) }

    init {
        Timber.d("init")
        // Registering from init means every constructed instance receives party-change callbacks
        // from construction onward, which drive roomActiveAgentGuestChanged.
        conferenceComponent.addRoomActivePartiesListener(this)
    }

    override fun attachFileDownloadListener(listener: SurveyChatListener) {
        chatReceivingComponent.attachFileDownloadListener(listener)
    }

    override fun showRichContent(content: RichContentElement?) {
        chatSendingComponent.showRichContent(content)
    }

    override fun sendOutboundMessage(outboundMessageData: NonInstantiable?) {
        chatSendingComponent.sendOutboundMessage(outboundMessageData)
    }

    // Marks the latest undelivered consultant message as read on the server.
    override fun clearMessages() {
        // Picks the newest message meeting all three conditions; for example, with [consultant
        // delivered id A, consultant undelivered id B, client message] it selects B, and with no
        // match nothing is sent.
        val lastConsultantMessage = chatMessages.findLast { it.isSourceConsultant && !it.externalId.isNullOrEmpty() && !it.isDelivered }
        lastConsultantMessage?.let {

            Timber.d("setLastConsultantAsRead, message was read: ${lastConsultantMessage.isDelivered}")
            val chatMessageReadRequest = ChatMessageReadRequest().apply {
                lastMessageExternalId = lastConsultantMessage.externalId
                // Only these two sources map to a read type; any other source makes the return
                // below leave clearMessages entirely, because let and apply are inline, so no
                // request is sent.
                messageType = when (lastConsultantMessage.source) {
                    ChatMessageSource.Consultant -> IsReadMessageType.ChatMessage
                    ChatMessageSource.ConsultantAttachment -> IsReadMessageType.FileMessage
                    else -> return
                }
            }

            // The callback-style service call is wrapped in a Completable so it can run on the IO
            // scheduler; failures are only logged, there is no retry, and the message's
            // isDelivered flag is not changed here.
            Completable.create { emitter ->
                customerChatService.chatMessageRead(
                    chatMessageReadRequest,
                    {
                        emitter.onComplete()
                    },
                    { e ->
                        emitter.onError(e)
                    }
                )
            }
                .subscribeOn(Schedulers.io())
                .subscribeCompletable(
                    { err ->
                        Timber.e(err, "setMessageAsRead error: ${lastConsultantMessage.text}")
                    },
                    {
                        Timber.d("setMessageAsRead: ${lastConsultantMessage.text}")
                    }
                )
        }

    }

    override fun attachFileProgressListener(listener: FileProgressListener) {
        chatReceivingComponent.attachFileProgressListener(listener)
    }

    override fun addMessageListener(listener: ChatEventListener) {
        chatSendingComponent.addMessageListener(listener)
    }

    override fun clearFiles() {
        chatReceivingComponent.clearFiles()
    }

    override fun showSystemMessage(systemChatMessageSource: ChatMessageSource?, content: String?) {
        chatSendingComponent.showSystemMessage(systemChatMessageSource, content)
    }

    override fun queueOutboundMessage(outboundMessageData: NonInstantiable?) {
        chatSendingComponent.queueOutboundMessage(outboundMessageData)
    }

    override fun addConnectionListener(listener: ChatMessageObserver) {
        chatSendingComponent.addConnectionListener(listener)
    }

    override val isHistoryLoaded: Boolean get() {
        // An empty list, or one holding only system or separator messages, gives false; the loop
        // returns true at the first consultant or client message.
        if (chatMessages == null || chatMessages.isEmpty()) {
            return false
        }

        for (chatMessage in chatMessages) {
            if (chatMessage.isSourceConsultant || chatMessage.isSourceClient) {
                return true
            }
        }

        return false
    }

    override val unreadState: Boolean? get() {
        // Looks only at messages from the current interaction and returns isSeen of the newest
        // consultant text or attachment; when there is none it yields null. For example,
        // [consultant seen, client, attachment unseen] gives false.
        return getInteractionMessages()?.findLast { chatMessage ->
            when (chatMessage.source) {
                ChatMessageSource.Consultant,
                ChatMessageSource.ConsultantAttachment -> true
                else -> false
            }
        }?.isSeen
    }

    override fun attachFileFinishedListener(listener: FileUploadListener) {
        chatReceivingComponent.attachFileFinishedListener(listener)
    }

    override fun detachFileDownloadListener(listener: SurveyChatListener) {
        chatReceivingComponent.detachFileDownloadListener(listener)
    }

    override val isTyping: Boolean get() {
        // True exactly when the list is non-empty and its last message comes from the consultant;
        // a client message after it makes this false.
        if (chatMessages.isEmpty() || !chatMessages.last().isSourceConsultant)
            return false
        return true
    }

    override fun hasActiveDownloads(): Boolean {
        return chatReceivingComponent.hasActiveDownloads()
    }

    override fun removeMessageListener(listener: ChatEventListener?) {
        chatSendingComponent.removeMessageListener(listener)
    }

    override fun addChatEventListener(listener: TextListener) {
        chatSendingComponent.addChatEventListener(listener)
    }

    override fun setTyping(typing: Boolean) {
        chatSendingComponent.setTyping(typing)
    }

    override fun detachFileFinishedListener(listener: FileUploadListener) {
        chatReceivingComponent.detachFileFinishedListener(listener)
    }

    override fun removeChatEventListener(listener: TextListener?) {
        chatSendingComponent.removeChatEventListener(listener)
    }

    override fun notifySendingMessageError(throwable: Throwable?, message: String?) {
        chatSendingComponent.notifySendingMessageError(throwable, message)
    }

    override fun addSendingListener(listener: ChatMessageSentListener) {
        chatSendingComponent.addSendingListener(listener)
    }

    override val messageList: ChatMessageList get() {
        return chatMessages
    }

    /**
     * Both values are read from the history view on every access rather than cached.
     */
    override val recentMessages get() = chatHistory.getRecentMessages()
    override val newMessages get() = chatHistory.getNewMessages()

    override fun detachFileProgressListener(listener: FileProgressListener) {
        chatReceivingComponent.detachFileProgressListener(listener)
    }

    override fun removeListener(listener: FileTransferListener) {
        // The same listener object is removed from both the file-download set and the sending set,
        // mirroring addListener, which registers it in both.
        Timber.v("detachChatFilesListener, listener: $listener")
        detachChatFilesListener(listener)
        removeSendingListener(listener)
    }

    override fun sendConsultantInteractionMessage(systemChatMessageSource: ChatMessageSource?, waitForAvatar: Boolean) {
        chatSendingComponent.sendConsultantInteractionMessage(systemChatMessageSource, waitForAvatar)
    }

    override val unreadCount: Int? get() {
        // Passes through the provider's remaining chat working time, which is a number of seconds,
        // not a message count.
        return outOfWorkingHoursStateProvider.chatRemainingWorkingTimeInSeconds
    }

    override fun showUserMessage(content: String?) {
        // Null content is dropped. Otherwise the text is trimmed first and then each CRLF becomes
        // LF, with quoteReplacement keeping the newline literal: "  hi\r\nthere\r\n" becomes
        // "hi\nthere". The log below prints the untrimmed input.
        if (content == null) return
        chatSendingComponent.showUserMessage(REGEX_NEWLINE_WINDOWS_FIX.matcher(content.trim()).replaceAll(Matcher.quoteReplacement("\n")))
        Timber.d("sendUserChatMessage, content: $content")
    }

    fun getInteractionMessages(): List<ChatMessage> {

        // Messages stamped exactly at the interaction start are included: with start 1000, a
        // message at 999 is dropped and one at 1000 is kept.
        return messageList.filter { chatMessage -> chatMessage.unixTimestamp >= interactionObject.interactionStartedUnixTimestamp }
    }

    override fun detachNewActionInChatListener(listener: NewActionInChatListener) {
        chatReceivingComponent.detachNewActionInChatListener(listener)
    }

    override fun attachChatFilesListener(listener: FileDownloadListener) {
        chatReceivingComponent.attachChatFilesListener(listener)
    }

    override fun subscribeFileEvents(action: Action1<WorkingHoursState>) {
        // The action is registered on the working-hours provider, which calls it with a
        // WorkingHoursState.
        outOfWorkingHoursStateProvider.addListener(action)
    }

    override fun release() {
        // When date separators are disabled, release does nothing to the receiving component.
        if (dateSeparatorsEnabled) {
            chatReceivingComponent.release()
        }
    }

    override fun detachChatFilesListener(listener: FileDownloadListener) {
        chatReceivingComponent.detachChatFilesListener(listener)
    }

    override fun roomActiveAgentGuestChanged(partyChange: RoomActivePartiesChangedListener.ChangeType, partyData: PartyData) {
        // Guest agent joins and departures become SystemInformation messages through the sending
        // component; a missing display name is passed to the text resource as an empty string.
        showSystemMessage(
            ChatMessageSource.SystemInformation,
            when (partyChange) {
                RoomActivePartiesChangedListener.ChangeType.JOINED -> {
                    textResourcesProvider.getText(ApplicationTextResourcesKey.GuestAgentJoinsSystemMessage, partyData?.displayName ?: "")
                }
                RoomActivePartiesChangedListener.ChangeType.LEFT -> {
                    textResourcesProvider.getText(ApplicationTextResourcesKey.GuestAgentLeftChatSystemMessage, partyData?.displayName ?: "")
                }
            }
        )
    }

    override fun handleChatEvent(event: CustomerFileEvent) {
        return chatSendingComponent.handleChatEvent(event)
    }

    override fun attachNewActionInChatListener(listener: NewActionInChatListener) {
        chatReceivingComponent.attachNewActionInChatListener(listener)
    }

    override fun removeSendingListener(listener: ChatMessageSentListener?) {
        chatSendingComponent.removeSendingListener(listener)
    }

    override fun removeConnectionListener(listener: ChatMessageObserver?) {
        chatSendingComponent.removeConnectionListener(listener)
    }

    override val isConnected: Boolean get() {
        // Reflects the working-hours provider's chat availability flag.
        return outOfWorkingHoursStateProvider.isChatAvailable
    }

    override fun addListener(listener: FileTransferListener) {
        // Registers the object both as a file-download listener and as a sending listener;
        // removeListener must be used to undo both.
        Timber.v("attachChatFilesListener, listener: $listener")
        attachChatFilesListener(listener)
        addSendingListener(listener)
    }

    override val unreadMessagesCount: Int get() {
        // Counts hyperlinks, not messages: each non-historical consultant message adds the number
        // of links HyperlinkHelper finds in its text, so messages with two links and none give 2,
        // and a link repeated in two messages counts twice.
        val resultLinks = chatMessages.filter {
            it.isSourceConsultant && !it.isHistorical
        }.flatMap { chatMessage ->
            HyperlinkHelper.getAllHyperLinks(chatMessage.text)
        }
        val result = resultLinks.size
        Timber.d("getTotalReceivedLinksCount, result: $result")

        return result
    }

    override fun removeUserSystemMessage(systemChatMessageSource: ChatMessageSource?, content: String?) {
        chatSendingComponent.removeUserSystemMessage(systemChatMessageSource, content)
    }
}
