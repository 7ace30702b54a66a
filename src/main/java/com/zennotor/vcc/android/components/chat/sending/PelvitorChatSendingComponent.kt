/*
 * Sends the customer's chat input to the chat service and keeps the shared chat message list and
 * the registered listeners in step with the results. Text and rich-content input goes through
 * createAndSendMessage. That method either pushes a package into messageSubject for immediate
 * sending on the io scheduler or, while the server is not ready or earlier requests are still
 * waiting, queues it in pendingRequests and locks the UI. Server readiness arrives through the
 * ResultListener callbacks, and readiness or a check-pending event drains the queue one request at
 * a time, each waiting for the previous reply. Confirmed messages are mapped and added to the
 * list, and typing status, file-upload events and system or consultant entries are forwarded to
 * the list and the listener collections.
 */
package com.zennotor.vcc.android.components.chat.sending

import app.chat.mapper.ChatMessageMapper
import app.chat5.ButtonsRichContentChatMessage
import app.chat5.QuickReplyRichContentChatMessage
import app.connectivity.ConnectivityMonitor
import connectivity.ConnectionListener
import injection.config.AppScope
import interaction2.InteractionNullObject
import app.events4.UILockedEvent
import app.events4.ChatMessageDeliveredToAgentEvent
import app.events4.NumberOfRequestsExceededEvent
import app.listeners.ResultListener
import interaction2.SecondInteractionConnectedEvent
import chatlisteners.ChatEventListener
import chatlisteners.ChatMessageObserver
import chatlisteners.TextListener
import com.zennotor.util.extensions.subscribeCompletable
import com.zennotor.util.extensions.subscribeCompletableWithDefaults
import com.zennotor.util.extensions.subscribeMaybeWithDefaults
import com.zennotor.util.extensions.subscribeObservableWithDefaults
import com.zennotor.vcc.android.activities.fragments.chat.BaseChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.components.chat.list.ChatMessageList
import com.zennotor.vcc.android.components.chat.toChatMessage
import com.zennotor.vcc.android.components.chat.sending.FilesSendingComponent
import com.zennotor.vcc.android.components.initializing.InitializingComponent
import com.zennotor.vcc.android.components.survey.chat.ChatSurveyComponent
import com.zennotor.vcc.android.exceptions.SecondInteractionConnectedException
import com.zennotor.vcc.android.feature.richContent.model.ButtonType
import com.zennotor.vcc.android.rest.ChatEntryType
import com.zennotor.vcc.android.rest.ChatMessageDto
import com.zennotor.vcc.android.rest.RichContentElement
import com.zennotor.vcc.android.rest.SendChatMessageRequest
import com.zennotor.vcc.business.customerfile.CustomerfileManager
import com.zennotor.vcc.shared.communication.service.IChatService
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import com.zennotor.vcc.shared.events.ChatMessagesEventProvider
import com.zennotor.vcc.shared.events.IInteractionEventAggregator
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.interaction.TimeProvider
import com.zennotor.vcc.shared.interaction.avatars.AvatarChangedListener
import com.zennotor.vcc.shared.interaction.avatars.AvatarProvider
import file.events.CustomerFileEvent
import fileTransfer.events.FileUploadFailedEvent
import fileTransfer.events.FileUploadFinishedEvent
import fileTransfer.events.FileUploadProgressEvent
import fileTransfer.events.FileUploadStartedEvent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.util.ArrayList
import java.util.Date
import richcontent.RichContentUtils
import app.callbacks.FileUploadListener
import consultant.ConsultantData
import consultant.OutboundChatMessage
import consultant.NonInstantiable as OutboundMessageData
import consultant.ConsultantInvitationInfo as ScreenShareInvitationMessageData

/**
 * Component responsible for sending user messages (chat entries, file transfer entries).
 */
@AppScope
open class PelvitorChatSendingComponent(
    chatMessagesEventProvider: ChatMessagesEventProvider,
    private val chatMessages: ChatMessageList,
    private val chatMessageMapper: ChatMessageMapper,
    filesSendingComponent: FilesSendingComponent,
    private val chatService: IChatService,
    private val textResourcesProvider: ITextResourcesProvider,
    private val customerFileManager: CustomerfileManager,
    private val interactionObject: IInteractionObject,
    private val initializingComponent: InitializingComponent,
    private val chatSurveyComponent: ChatSurveyComponent,
    private val timeProvider: TimeProvider,
    connectivityProvider: ConnectivityMonitor,
    private val interactionEventAggregator: IInteractionEventAggregator,
    checkPendingMessagesEventStream: Observable<InteractionNullObject>
) : ChatSending, FileUploadListener, ResultListener, ConnectionListener {

    /**
     * Set by onSuccess and cleared by onFailure, which arrive from initializingComponent because
     * this object registers itself there in init. createAndSendMessage reads it to decide between
     * sending at once and queueing.
     */
    private var serverReady: Boolean = false
    /**
     * Must be assigned before sendConsultantInteractionMessage or addConsultantMessage run, since
     * both read it and a lateinit access before assignment throws.
     */
    lateinit var avatarProvider: AvatarProvider
    private val chatMessageListeners: MutableList<ChatEventListener>
    private val messageListeners: MutableList<ChatMessageObserver>
    private val secondInteractionListeners: MutableList<TextListener>
    private val fileUploadListeners: MutableList<FileUploadListener>
    private val objectList: MutableList<Any>

    private var initialMessage: String
    /**
     * FIFO queue of requests that could not be sent at once; only the first element is ever sent,
     * and it is removed only after the server confirms it.
     */
    private var pendingRequests: MutableList<SendChatMessageRequest> = ArrayList()
    /**
     * Feeds the stream built in initMessageSendingStream; a PublishSubject does not buffer, so
     * anything emitted before that subscription exists is dropped.
     */
    private val messageSubject: PublishSubject<MessagePackage> = PublishSubject.create()
    /**
     * Collects every subscription made through addDisposable.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()


    init {
        objectList = ArrayList()
        secondInteractionListeners = ArrayList()
        fileUploadListeners = ArrayList()
        chatMessageListeners = ArrayList()
        messageListeners = ArrayList()
        initialMessage = ""
        // Registering as a listener here means upload events, initialization results
        // (onSuccess/onFailure) and connectivity changes all call back into this object.
        filesSendingComponent.addListener(this)
        initializingComponent.addListener(this)
        connectivityProvider.addAvailabilityListener(this)
        // Delivery confirmations trim the local list to the last message the agent received, on
        // the main thread.
        addDisposable(
            chatMessagesEventProvider.chatMessageDeliveredToAgentStream
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onUserChatMessageDeliveredToAgentEvent(it) })

        addDisposable(
            chatMessagesEventProvider.numberOfRequestsExceededStream
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onNumberOfRequestsExceeded(it) })
        addDisposable(
            chatMessagesEventProvider.secondInteractionConnectedStream
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { notifySecondInteractionListeners(it) })
        // The initialization-finished event carries the initial message text; an error goes to the
        // same handler as a failed send, while a returned DTO is treated like any other confirmed
        // message, so the message passed to initializeInteraction is handled without going through
        // pendingRequests.
        addDisposable(chatMessagesEventProvider.interactionInitializationWithInitialMessageFinished
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.throwable != null) {
                    notifySendingMessageError(it.throwable, it.initialMessage)
                } else if (it.chatMessageDto != null) {
                    onChatMessageReceivedByServer(it.chatMessageDto, it.initialMessage)
                }
            })

        // On each check request the pending requests are sent one after another
        checkPendingMessagesEventStream
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                // Emits the live pendingRequests list itself, not a copy; the value is ignored by
                // onNext, which reads the queue again when it sends.
                Observable.just(pendingRequests)
            }
            .subscribeObservableWithDefaults(
                onComplete = {
                    interactionEventAggregator.publish(UILockedEvent(false))
                },
                onNext = {
                    sendNextPendingMessage()
                }
            )
        
        // Called last so the subject already has its subscriber before any input can reach
        // createAndSendMessage.
        initMessageSendingStream()
    }

    /**
     * Sends plain text: builds and dispatches or queues the request, re-enables rich-content
     * entries and tells the chat listeners about the local message.
     */
    private fun sendChatMessage(content: String, contentType: ChatEntryType) {
        // The returned ClientGhost message is only handed to listeners and is not added to
        // chatMessages; the list entry appears when the server confirms, through
        // onChatMessageReceivedByServer.
        val chatMessage = createAndSendMessage(content, contentType)

        markMessagesAsRead()

        notifyUserChatMessageSent(chatMessage)
    }

    /**
     * Drains the queue recursively: each reply, success or error, triggers the next call via the
     * completion callback, so requests go out strictly one at a time in insertion order. An empty
     * queue unlocks the UI and ends the chain.
     */
    private fun sendNextPendingMessage() {
        if (pendingRequests.isEmpty()) {
            Timber.d("All pending messages have been sent")
            interactionEventAggregator.publish(UILockedEvent(false))
            return
        }

        sendPendingRequest(pendingRequests.first()) {
            sendNextPendingMessage()
        }
    }

    /**
     * Chooses one of three paths. With serverReady true and an empty queue, the package goes
     * straight to messageSubject and the UI stays unlocked. With serverReady false, the UI is
     * locked and interaction start is requested. With serverReady true but two requests still
     * queued, the new one becomes the third and waits so the order is preserved.
     */
    private fun createAndSendMessage(content: String, contentType: ChatEntryType): ChatMessage {
        val request = createSendRequest(content, contentType)

        val chatMessage = ChatMessage(
            interactionObject.customerDisplayName,
            content,
            Date(timeProvider.timeInMillis),
            true,
            ChatMessageSource.ClientGhost
        )

        if (serverReady && pendingRequests.isEmpty()) {
            Timber.d("Send message: $chatMessage, because server is ready and there is no pending messages")
            messageSubject.onNext(MessagePackage(chatMessage, request))
            interactionEventAggregator.publish(UILockedEvent(false))
        } else if (!serverReady) {
            interactionEventAggregator.publish(UILockedEvent(true))
            // A true result from initializeInteraction means the text travels as the interaction's
            // initial message, so it is not queued too; otherwise it waits in pendingRequests
            // until readiness.
            if(!startInteractionIfNotRequested(content))
                pendingRequests.add(request)
            Timber.d("Try to start interaction with message: $content, because server is not ready for messages, pending requests: $pendingRequests")
        } else {
            interactionEventAggregator.publish(UILockedEvent(true))
            pendingRequests.add(request)
            Timber.d("Add request: $request, because server is ready and there are pending requests: $pendingRequests")
        }

        return chatMessage
    }

    /**
     * Invoked when the server reports it is ready; unlocks the UI directly when nothing is
     * waiting, otherwise the drain chain unlocks it after the last request.
     */
    private fun sendPendingMessagesIfAny() {
        if (pendingRequests.isNotEmpty()) {
            Timber.d("Send pending messages: $pendingRequests")
            sendNextPendingMessage()
        } else {
            Timber.d("No pending messages")
            interactionEventAggregator.publish(UILockedEvent(false))
        }
    }

    /**
     * Sends one queued request on the io scheduler. Replies of type RichContent are filtered out,
     * so such a reply never reaches onSuccess. A successful reply adds the confirmed message to
     * the list and removes the request before moving on.
     */
    private fun sendPendingRequest(request: SendChatMessageRequest, completion: () -> Unit) {
        Timber.d("Sending pending message $request")

        addDisposable(createSendSingle(request)
            .filter { it.type != ChatEntryType.RichContent }
            .subscribeOn(Schedulers.io())
            .subscribeMaybeWithDefaults(
                onError = {
                    notifySendingMessageError(it, request.message)
                    completion()
                },
                onSuccess = {
                    onChatMessageReceivedByServer(it, request.message)
                    pendingRequests.remove(request)
                    completion()
                })
        )
    }

    /**
     * Wraps the callback-based chatService.sendChatMessage in a Single, so the success callback
     * emits the DTO and the failure callback emits the error; nothing is sent until the Single is
     * subscribed.
     */
    private fun createSendSingle(request: SendChatMessageRequest): Single<ChatMessageDto> =
        Single.create<ChatMessageDto> { emitter ->
            Timber.d("Sending request: $request")
            chatService.sendChatMessage(request, { emitter.onSuccess(it) }, {
                emitter.onError(it)
            })
        }

    /**
     * Builds the text that is sent for a rich-content selection. Quick replies and URLs send their
     * title; postbacks send the whole element as JSON from RichContentUtils. For example, a
     * postback element is serialized whole instead of sending its title.
     */
    private fun sendRichContentMessage(content: RichContentElement) {
        val title = when(ButtonType.fromType(content.type)) {
            ButtonType.QUICK_REPLY, ButtonType.URL -> content.title
            ButtonType.POSTBACK -> RichContentUtils.toJson(content)
        }
        createAndSendMessage(title, ChatEntryType.RichContent)
    }

    /**
     * Tells the server the customer started typing; failures go to notifySendingMessageError
     * without a message text, and success is only logged.
     */
    private fun sendUserTypingMessage() {
        Timber.d("sendUserTypingMessage")
        addDisposable(Completable
            .create {
                chatService.notifyPartyIsTypingChatMessage(
                    {
                        it.onComplete()
                    },
                    { ex ->
                        it.onError(ex)
                    }
                )
            }
            .subscribeOn(Schedulers.io())
            .subscribeCompletable(
                { notifySendingMessageError(it) },
                { Timber.d("user typing started status received by server") }
            ))
    }

    /**
     * Requests initialization only when initializingComponent reports it is not initialized,
     * clearing the survey state at the same time. The Outbound and SurveyInfo consultant entries
     * are shown in both cases. It returns true only if initializeInteraction accepted the given
     * initial message.
     */
    private fun startInteractionIfNotRequested(initialMessage: String? = null): Boolean {
        var needInitializeInteraction = false

        if (!initializingComponent.isInitialized()) {
            Timber.d("Start interaction after chat message")

            needInitializeInteraction = initializingComponent.initializeInteraction(
                initialMessage
            )
            chatSurveyComponent.clearState()
        }

        sendConsultantInteractionMessage(ChatMessageSource.Outbound)
        sendConsultantInteractionMessage(ChatMessageSource.SurveyInfo)

        return needInitializeInteraction
    }

    /**
     * Walks the whole chat list and sets isEnabled to true on every quick-reply and buttons
     * rich-content message; other message types are left untouched.
     */
    private fun markMessagesAsRead() {
        chatMessages
            .filter { it is QuickReplyRichContentChatMessage || it is ButtonsRichContentChatMessage }
            .forEach {
                if (it is QuickReplyRichContentChatMessage) it.isEnabled = true
                if (it is ButtonsRichContentChatMessage) it.isEnabled = true
            }
    }

    /**
     * Builds the request with only message text and entry type set.
     */
    private fun createSendRequest(content: String, contentType: ChatEntryType) =
        SendChatMessageRequest().also {
            it.message = content
            it.type = contentType
        }

    private fun addDisposable(disposable: Disposable) = disposables.add(disposable)

    /**
     * Sends each package in order on the io scheduler. Replies typed RichContent are dropped, so
     * no extra list entry is added for them, and other replies are added as confirmed messages.
     * retry() resubscribes to the subject after an error, so later messages still flow, but the
     * failed package is not replayed because the subject keeps no history.
     */
    private fun initMessageSendingStream() {
        addDisposable(messageSubject
            .observeOn(Schedulers.io())
            .flatMapCompletable { messagePackage ->
                Timber.d("Send message package: $messagePackage")
                createSendSingle(messagePackage.request)
                    .filter { it.type != ChatEntryType.RichContent }
                    .doOnSuccess { onChatMessageReceivedByServer(it, messagePackage.chatMessage.text) }
                    .doOnError { notifySendingMessageError(it, messagePackage.chatMessage.text) }
                    .ignoreElement()
            }
            .retry()
            .subscribeCompletableWithDefaults())
    }

    /**
     * Adds the local display entry for a rich-content selection, using getRichContentTitle.
     * Nothing is added or announced when that title is null.
     */
    private fun sendFileUploadMessage(content: RichContentElement) {
        markMessagesAsRead()
        val title = getRichContentTitle(content)
        if (title != null) {
            val localFileAttachmentChatMessage = ChatMessage(
                interactionObject.customerDisplayName,
                title,
                Date(timeProvider.timeInMillis),
                true,
                ChatMessageSource.ClientGhost
            )

            chatMessages.addMessage(localFileAttachmentChatMessage)
            notifyUserChatMessageSent(localFileAttachmentChatMessage)
        }
    }

    /**
     * Counterpart of sendUserTypingMessage that tells the server typing stopped, with the same
     * error and logging handling.
     */
    private fun clearUserTypingMessage() {
        Timber.d("clearUserTypingMessage")
        addDisposable(Completable
            .create {
                chatService.notifyPartyClearTypingChatMessage (
                {
                    it.onComplete()
                },
                { ex ->
                    it.onError(ex)
                }
            )
            }
            .subscribeOn(Schedulers.io())
            .subscribeCompletable(
                { notifySendingMessageError(it) },
                { Timber.d("user typing stopped status received by server") }
            ))
    }

    private fun notifyUserChatMessageSent(chatMsg: ChatMessage) {
        chatMessageListeners.forEach { it.onChatMessageSent(chatMsg) }
        Timber.d("notifyUserChatMessageSent, chat message: $chatMsg")
    }

    /**
     * Replaces the text of the newest list entry with the configured blocked-request note and
     * marks it undelivered. It expects the list to hold at least one message, since it indexes
     * size - 1.
     */
    private fun onNumberOfRequestsExceeded(event: NumberOfRequestsExceededEvent) {
        val lastMessage: BaseChatMessage = chatMessages[chatMessages.size - 1]
        lastMessage.isDelivered = false
        lastMessage.text = textResourcesProvider.getText(ApplicationTextResourcesKey.RequestBlockedSendMessageReplacedContent)
        chatMessages.notifyDataSetChanged()
    }

    private fun notifySecondInteractionListeners(secondInteractionConnectedEvent: SecondInteractionConnectedEvent) {
        // The newest queued text takes precedence over the event's message. For example, with
        // queued texts "a" and "b", listeners receive "b" even if the event carries other text.
        val lastRequest = pendingRequests.lastOrNull()
        val initialMessage = if (lastRequest == null) secondInteractionConnectedEvent.message else lastRequest.message

        secondInteractionListeners.forEach {
            it.onTextChanged(initialMessage)
        }
    }

    private fun onUserChatMessageDeliveredToAgentEvent(event: ChatMessageDeliveredToAgentEvent) {
        Timber.d("onUserChatMessageDeliveredToAgentEvent, event: $event")
        // Drops local entries that come after the id the agent last received, then tells chat
        // listeners which id is now the latest.
        chatMessages.removeMessagesAfter(event.deliveryInfo.lastMessageExternalId)
        chatMessageListeners.forEach { it.onLastMessageChanged(event.deliveryInfo.lastMessageExternalId) }
    }

    /**
     * Open so subclasses can react to confirmations; overrides that still want the list entry must
     * call notifyChatMessageReceivedInternal. It runs on the io thread when reached through
     * messageSubject.
     */
    open fun onChatMessageReceivedByServer(chatMessageDto: ChatMessageDto, sentMessageContent: String?) {
        Timber.d("onUserChatMessageReceivedByServer (by the server), chatMessageDto: $chatMessageDto")
        notifyChatMessageReceivedInternal(chatMessageDto)
    }

    /**
     * Rich content yields two actions in this order: a local entry built from getRichContentTitle,
     * then a sent request whose text comes from sendRichContentMessage. The RichContent filter on
     * replies keeps the server echo from adding a second entry.
     */
    override fun showRichContent(content: RichContentElement?)
    {
        if (content == null) return
        sendFileUploadMessage(content)
        sendRichContentMessage(content)
    }

    /**
     * Appends a control message carrying the consultant's name, the configured avatar title and
     * the host avatar, which is left null when the provider has none available.
     */
    fun addConsultantMessage(systemChatMessageSource: ChatMessageSource)
    {
        val consultantData = ConsultantData(
            interactionObject.consultantFullName,
            textResourcesProvider.getText(ApplicationTextResourcesKey.ConsultantAvatarTitle),
            if (avatarProvider.isConsultantHostAvatarAvailable) avatarProvider.consultantHostAvatar else null
        )
        val controlChatMessage = ChatMessage(Date(timeProvider.timeInMillis), systemChatMessageSource)
        controlChatMessage.setConsultantData(consultantData)
        chatMessages.addMessage(controlChatMessage)
    }

    /**
     * Adds the outbound entry to the list and notifies the message observers; nothing is sent to
     * the server.
     */
    override fun sendOutboundMessage(outboundMessageData: OutboundMessageData?)
    {
        if (outboundMessageData == null) return
        val outboundInteractionMessage = OutboundChatMessage(outboundMessageData = outboundMessageData)
        chatMessages.addMessage(outboundInteractionMessage)

        Timber.d("sendOutboundMessage, systemChatMessageSource: ${ChatMessageSource.Outbound}")
        messageListeners.forEach { it.onChatMessageAdded(outboundInteractionMessage) }
    }

    override fun addMessageListener(chatEventListener: ChatEventListener)
    {
        chatMessageListeners.add(chatEventListener)
    }

    /**
     * A null source is ignored. Disclaimer entries are added at most once: if any Disclaimer
     * message is already in the list, the call returns without changes.
     */
    override fun showSystemMessage(systemChatMessageSource: ChatMessageSource?, content: String?)
    {
        if (systemChatMessageSource == null) return
        if (systemChatMessageSource == ChatMessageSource.Disclaimer) {
            with(chatMessages) {
                if (any { it.source == ChatMessageSource.Disclaimer }) return
            }
        }

        val systemChatMessage = ChatMessage(
            "SYSTEM",
            content,
            Date(timeProvider.timeInMillis),
            false,
            systemChatMessageSource
        )

        chatMessages.addMessage(systemChatMessage)

        Timber.d("sendUserSystemMessage, systemChatMessageSource: $systemChatMessageSource")
        messageListeners.forEach { it.onChatMessageAdded(systemChatMessage) }
    }

    /**
     * Only screen-share invitations are handled; any other outbound data is ignored.
     */
    override fun queueOutboundMessage(outboundMessageData: OutboundMessageData?)
    {
        if (outboundMessageData == null) return
        when(outboundMessageData)
        {
            is ScreenShareInvitationMessageData ->
            {
                // An invitation still before its expiration date marks the interaction as coming
                // from screen share, requests interaction start and shows the joining note. An
                // expired one shows only the consultant entry and the expiry note. For example, an
                // invitation expiring at 10:00 checked at 10:01 takes the expired branch.
                if (Date(timeProvider.timeInMillis).before(outboundMessageData.invitation.expirationDate)) {
                    interactionObject.setFromScreenShareInvitation(true)
                    startInteractionIfNotRequested()
                    showSystemMessage(
                        ChatMessageSource.SystemInformation,
                        textResourcesProvider.getText(ApplicationTextResourcesKey.InformationAboutJoiningInteractionFromOutboundInvitationToScreenShare)
                    )
                } else {
                    sendConsultantInteractionMessage(ChatMessageSource.Outbound)
                    showSystemMessage(
                        ChatMessageSource.SystemInformation,
                        textResourcesProvider.getText(ApplicationTextResourcesKey.InformationAboutExpirationInvitationToScreenShare)
                    )
                }
            }
        }
    }

    override fun addConnectionListener(listener: ChatMessageObserver)
    {
        messageListeners.add(listener)
    }

    override fun removeMessageListener(chatEventListener: ChatEventListener?)
    {
        chatMessageListeners.remove(chatEventListener)
    }

    override fun removeChatEventListener(textListener: TextListener?)
    {
        secondInteractionListeners.remove(textListener)
    }

    /**
     * Typing status reaches the server only after the interaction is initialized; earlier calls
     * are just logged.
     */
    override fun setTyping(typing: Boolean)
    {
        if (interactionObject.isInitialized()) {
            Timber.d("sendUserTypingStatus, typing: $typing")
            if (typing) {
                sendUserTypingMessage()
            } else {
                clearUserTypingMessage()
            }
        } else {
            Timber.i("sendUserTypingStatus called, but interaction is not initialized; server not notified")
        }
    }

    override fun addChatEventListener(textListener: TextListener)
    {
        secondInteractionListeners.add(textListener)
    }

    /**
     * Only SecondInteractionConnectedException produces an event, a
     * SecondInteractionConnectedEvent carrying the failed message text; any other error is only
     * logged.
     */
    override fun notifySendingMessageError(throwable: Throwable?, message: String?)
    {
        Timber.d("notifySendingMessageError, throwable: $throwable")
        if (throwable is SecondInteractionConnectedException) {
            interactionEventAggregator.publish(SecondInteractionConnectedEvent(message))
        }
    }

    override fun addSendingListener(listener: FileUploadListener)
    {
        fileUploadListeners.add(listener)
    }

    /**
     * Marks the server ready and flushes whatever was queued while it was not.
     */
    override fun onSuccess() {
        Timber.d("onServerReadyForMessaging")
        serverReady = true
        sendPendingMessagesIfAny()
    }

    /**
     * Clearing the flag makes later input queue and request interaction start instead of sending.
     */
    override fun onFailure() {
        Timber.d("onServerNotReadyForMessaging")
        serverReady = false
    }

    /**
     * Encapsulates displaying interaction consultant messages.
     */
    override fun sendConsultantInteractionMessage(source: ChatMessageSource?, waitForAvatar: Boolean)
    {
        if (source == null) return
        // With waitForAvatar set, any source except AgentLeft waits for the next consultant host
        // avatar change. The listener detaches itself before adding the entry, so each call adds
        // exactly one message even if the avatar changes again.
        if (source != ChatMessageSource.AgentLeft && waitForAvatar)
        {
            val avatarListener = object : AvatarChangedListener
            {
                override fun onConsultantHostAvatarChanged()
                {
                    avatarProvider.detachAvatarChangedListener(this)
                    addConsultantMessage(source)
                }
            }
            avatarProvider.attachAvatarChangedListener(avatarListener)
            return
        }

        addConsultantMessage(source)
    }

    /**
     * Null input is ignored; text is sent as a plain ChatMessage entry.
     */
    override fun showUserMessage(content: String?) {
        if (content == null) return
        sendChatMessage(content, ChatEntryType.ChatMessage)
    }

    /**
     * Maps the server DTO as a Client message under the customer's display name, keeping the DTO's
     * read flag, adds it to the list and passes it to each chat listener's onChatMessageDeleted.
     */
    protected fun notifyChatMessageReceivedInternal(chatMessageDto: ChatMessageDto)
    {
        val chatMessage = chatMessageMapper.mapToChatMessage(
            chatMessageDto,
            interactionObject.customerDisplayName,
            ChatMessageSource.Client,
            chatMessageDto.isRead
        )

        chatMessages.addMessage(chatMessage)

        chatMessageListeners.forEach { it.onChatMessageDeleted(chatMessage) }
    }

    /**
     * On reconnect, interaction start is requested only when requests are waiting; the queue
     * itself is flushed later by onSuccess.
     */
    override fun notifyConnectionAvailable() {
        if (pendingRequests.isNotEmpty())
            startInteractionIfNotRequested()
    }

    override fun notifyConnectionUnavailable() {
    }

    /**
     * Each upload callback updates the list first and then forwards the same event to the
     * registered upload listeners. Failed, finished and progress events remove the file entry by
     * external id when one is present.
     */
    override fun onFileUploadFailed(event: FileUploadFailedEvent) {
        Timber.d("onFileUploadFailed, event: $event")
        event.fileTransferEvent?.externalId?.let { chatMessages.removeFileMessage(it) }

        fileUploadListeners.forEach { it.onFileUploadFailed(event) }
    }

    override fun onFileUploadFinished(event: FileUploadFinishedEvent) {
        Timber.d("onFileUploadFinished, event: $event")
        event.fileTransferEvent.externalId?.let { chatMessages.removeFileMessage(it) }

        fileUploadListeners.forEach { it.onFileUploadFinished(event) }
    }

    override fun onFileUploadProgress(event: FileUploadProgressEvent) {
        Timber.d("onFileUploadProgress, event: $event")
        event.fileTransferEvent.externalId?.let { chatMessages.removeFileMessage(it) }

        fileUploadListeners.forEach { it.onFileUploadProgress(event) }
    }

    override fun onFileUploadStarted(event: FileUploadStartedEvent) {
        Timber.d("onFileUploadStarted, event: $event")
        // Starting an upload adds the file entry built from the event by toChatMessage.
        chatMessages.addMessage(event.toChatMessage())

        fileUploadListeners.forEach { it.onFileUploadStarted(event) }
    }

    override fun handleChatEvent(event: CustomerFileEvent)
    {
        Timber.d("startUploading, event: $event")
        // Set first so start() works on this event.
        customerFileManager.setCustomerfileInfo(event)
        customerFileManager.start()
    }

    /**
     * Text shown locally for a selection. Quick replies and URLs use the title; postbacks prefix
     * the title with the configured selected-option note and a space. For example, title "Yes"
     * becomes that note followed by " Yes".
     */
    protected open fun getRichContentTitle(content: RichContentElement): String?
    {
        return  when(ButtonType.fromType(content.type)) {
            ButtonType.QUICK_REPLY, ButtonType.URL -> content.title
            ButtonType.POSTBACK -> textResourcesProvider.getText(ApplicationTextResourcesKey.EntryNoteForSelectedOption) +
                    " " + content.title
        }
    }

    override fun removeSendingListener(fileUploadListener: FileUploadListener?)
    {
        fileUploadListeners.remove(fileUploadListener)
    }

    override fun removeConnectionListener(listener: ChatMessageObserver?)
    {
        messageListeners.remove(listener)
    }

    /**
     * A message matches when its source equals the given one and either content is null, the
     * message text is null, or the text equals content. For example, a source with content null
     * matches any message of that source. The found entry is passed to each observer's
     * onChatMessageUpdated.
     */
    override fun removeUserSystemMessage(systemChatMessageSource: ChatMessageSource?, content: String?) {
        val removed = chatMessages.findMessage {
            it.source == systemChatMessageSource &&
                    (content == null || it.text?.contentEquals(content) ?: true) }
        Timber.d("removeUserSystemMessage, source: $systemChatMessageSource, removed: $removed")
        messageListeners.forEach { it.onChatMessageUpdated(removed) }
    }

    /**
     * Encapsulates package to send for service.
     */
    private data class MessagePackage(
        val chatMessage: ChatMessage,
        val request: SendChatMessageRequest
    )
}
