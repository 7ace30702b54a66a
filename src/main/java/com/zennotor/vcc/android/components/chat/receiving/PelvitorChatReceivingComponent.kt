/*
 * Turns incoming chat traffic into entries of the shared chat message list and passes each change
 * to registered listeners. The constructor subscribes on the main thread to the consultant message
 * and typing streams, and registers this instance for file download, survey and file request
 * callbacks, so all later work is driven by events. Consultant text messages are mapped, added,
 * reported as read to the chat service on an IO thread, and may get a link preview. Typing events
 * from each sender are folded into one typing indicator. File transfer events add or remove a
 * placeholder file message, and survey callbacks add or update a survey message.
 */
package com.zennotor.vcc.android.components.chat.receiving

import android.annotation.SuppressLint
import android.content.Context
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import injection.config.AppScope
import app.callbacks.FileDownloadListener
import app.chat5.RichContentChatMessage
import app.chat.mapper.ChatMessageMapper
import app.events4.ConsultantChatMessageReceivedEvent
import app.events4.ConsultantTypingEvent
import chatlisteners.Callback
import chatlisteners.ChatMessageSentListener
import chatlisteners.SurveyChatListener
import chatlisteners.TypingListener
import com.zennotor.util.extensions.subscribeWithDefaults
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.activities.fragments.chat.SurveyChatMessage
import com.zennotor.vcc.android.components.chat.MessageInterceptor
import com.zennotor.vcc.android.components.chat.callbacks.NewActionInChatListener
import com.zennotor.vcc.android.components.chat.history.ChatHistoryView
import com.zennotor.vcc.android.components.chat.isPreview
import com.zennotor.vcc.android.components.chat.list.ChatMessageList
import com.zennotor.vcc.android.components.conference.ConferenceComponent
import com.zennotor.vcc.android.components.sound.NotificationSound
import com.zennotor.vcc.android.components.survey.chat.ChatSurveyComponent
import com.zennotor.vcc.android.helpers.LinkFinder
import com.zennotor.vcc.android.rest.ChatMessageReadRequest
import com.zennotor.vcc.android.rest.GetSurveyByIdResponse
import com.zennotor.vcc.android.rest.IsReadMessageType
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.business.file.FilesManager
import com.zennotor.vcc.shared.communication.service.ICustomerChatService
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import com.zennotor.vcc.shared.events.ChatMessagesEventProvider
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.interaction.clientWindowState.ClientWindowStateController
import com.zennotor.vcc.shared.interaction.clientWindowState.PelvitorAppVisibilityState
import fileTransfer.events.FileDownloadAddedEvent
import fileTransfer.events.FileDownloadFailedEvent
import fileTransfer.events.FileDownloadFinishedEvent
import fileTransfer.events.FileDownloadProgressEvent
import fileTransfer.events.FileDownloadStartedEvent
import fileTransfer.events.FileTransferEvent
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Date
import survey.SurveyViewCallbacks
import timber.log.Timber

/** Handles incoming messages from chat */
@SuppressLint("CheckResult")
@AppScope
class PelvitorChatReceivingComponent(
    private val context: Context,
    private val chatMessages: ChatMessageList,
    private val chatMessageMapper: ChatMessageMapper,
    private val filesReceivingComponent: ChatReceivingListeners,
    private val chatPreviewFileRepository: ChatFilePreviewLoader,
    surveyComponent: ChatSurveyComponent,
    chatMessagesEventProvider: ChatMessagesEventProvider,
    private val textResourcesProvider: ITextResourcesProvider,
    private val interactionObject: IInteractionObject,
    private val customerChatService: ICustomerChatService,
    private val chatLinkPreviewRepository: MessageInterceptor,
    private val linkFinder: LinkFinder,
    private val clientApplicationConfigurationProvider: IClientApplicationConfigurationProvider,
    private val conferenceComponent: ConferenceComponent,
    filesManager: FilesManager,
    private val chatHistory: ChatHistoryView,
    private val clientWindowStateController: ClientWindowStateController,
    private val notificationSound: NotificationSound,
    private val isWcagNewMessageReceivedAnnouncementEnabled: Boolean,
) : ChatFilesReceivingComponent,
    FileDownloadListener,
    SurveyViewCallbacks,
    FilesManager.FileRequestChangedListener {

    /**
     * True while a typing message is shown. It is set when the first sender starts typing and
     * cleared only when no tracked sender is typing, so the indicator is added once per typing
     * period. Volatile makes every write visible to reads from other threads.
     */
    @Volatile
    private var agentIsTyping: Boolean = false

    /** Flag indicating that there is some message received during app inactivity */
    private var isMessageFromBackgroundReceived: Boolean = false

    /**
     * Listener lists are filled by the attach and detach overrides below, whose names do not match
     * their contents. For example, attachFileProgressListener adds to _typingListeners and
     * attachFileDownloadListener adds to _surveyListeners.
     */
    private val _typingListeners = arrayListOf<TypingListener>()
    private val _surveyListeners = arrayListOf<SurveyChatListener>()
    /**
     * Receives every new consultant text message and every new file placeholder through
     * onChatMessage.
     */
    private val _fileFinishedExecutors = arrayListOf<ChatMessageSentListener>()
    private val _newActionListeners = arrayListOf<NewActionInChatListener>()
    /**
     * Fired by notifyMessageAdded after a link preview result is added to the list.
     */
    private val _chatMessageAddedCallback = arrayListOf<Callback>()
    /**
     * A file event whose id is listed here skips placeholder creation in
     * addFileMessageToChatMessagesList and goes straight to removal.
     */
    private val typingParties = ArrayList<String>()
    /**
     * Holds the last typing flag for each sender public id. Entries are overwritten but never
     * removed, so a sender counts as typing until it sends typing=false.
     */
    private val typingStateMap = LinkedHashMap<String, Boolean>()

    /**
     * Both streams are observed on the main thread, so the handlers that touch the message list
     * and the typing state run there.
     */
    init {
        Timber.d("init")
        chatMessagesEventProvider.consultantTypingStream
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event -> onConsultantTypingReceivedEvent(event) }
        chatMessagesEventProvider.consultantChatMessageReceivedStream
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                onConsultantChatMessageReceivedEvent(event)
            }
        // Registers this instance as a FileDownloadListener of the wrapped component; survey and
        // file request callbacks are registered next.
        filesReceivingComponent.attachChatFilesListener(this)
        surveyComponent.setListener(this)
        filesManager.attachFileRequestReceivedListener(this)
    }

    /**
     * Adds a "file sending started" placeholder unless a message with the same fileId already
     * exists. Otherwise the existing file message is removed by id. A second added or started
     * event for one id therefore removes the placeholder that the first event created.
     */
    private fun addFileMessageToChatMessagesList(event: FileTransferEvent) {
        if (!(typingParties.contains(event.id))) {
            val existsMessages =
                chatMessages.filterMessages { m ->
                    m.fileId == event.id
                }
            if (existsMessages.isEmpty()) {
                // message with this file doesn't exist
                val consultantName =
                    if (interactionObject.consultantFullName.isEmpty()) "file" else interactionObject.consultantFullName
                // stays "file" when the sender party cannot be resolved
                var whoIsTyping = "file"
                // With a party id, the conference party's display name is used, and "file" stays
                // if no party is found. Without an id, the consultant's full name is used, or
                // "file" if it is empty. Example: an id unknown to the conference gives "file"
                // even when the consultant name is known.
                val consultantPublicId: String? = event.partyPublicId
                if (consultantPublicId != null) {
                    conferenceComponent.getPartyByPublicId(consultantPublicId)?.displayName?.let { displayName ->
                        whoIsTyping = displayName
                    }
                } else {
                    whoIsTyping = consultantName
                }
                // delivered=false marks a pending transfer. setFileInfo stores the event id as the
                // file id, so the existence check above finds this message on the next event for
                // the same file.
                val chatMessage =
                    ChatMessage(
                        whoIsTyping,
                        textResourcesProvider.getText(
                            ApplicationTextResourcesKey.FileSendingStarted,
                        ),
                        Date(event.timestamp),
                        false,
                        event.source,
                        delivered = false,
                        externalId = event.externalId,
                        partyPublicId = event.partyPublicId,
                        wcagDescription = event.wcagDescription,
                    ).apply {
                        setFileInfo(
                            event.name,
                            event.id,
                            event.size,
                            event.extension,
                            event.source,
                        )
                    }
                chatMessages.addMessage(chatMessage)
                // Sent listeners see the placeholder only after it is in the list.
                _fileFinishedExecutors.forEach { executor ->
                    executor.onChatMessage(chatMessage)
                }

                showWcagAnnouncement()

                // Mark message as read
                setMessageAsRead(chatMessage, IsReadMessageType.FileMessage)
                // Returns so that the removal below runs only for files already shown or listed in
                // typingParties.
                return
            }
        }
        // A null id removes nothing.
        event.id?.let { id -> chatMessages.removeFileMessage(id) }
    }

    /**
     * Announces a fixed "new message received" label through the accessibility service, not the
     * message text. Nothing is announced when the flag is off, the service is unavailable, or
     * accessibility is disabled.
     */
    private fun showWcagAnnouncement() {
        if (!isWcagNewMessageReceivedAnnouncementEnabled) return
        val accessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        if (accessibilityManager != null && accessibilityManager.isEnabled) {
            val accessibilityEvent = AccessibilityEvent.obtain()
            accessibilityEvent.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            accessibilityEvent.text.add(
                textResourcesProvider.getText(
                    key = ApplicationTextResourcesKey.WcagMobileNewMessageReceivedLabel,
                ),
            )
            accessibilityManager.sendAccessibilityEvent(accessibilityEvent)
        }
    }

    /**
     * Figure out consultant's name.
     * In conference case it is another party - that's why we need his party id
     */
    private fun resolveConsultantName(partyPublicId: String? = null): String {
        // Before the interaction is initialized, the configured ConsultantDisplayName text is
        // returned even when a party id is given. After that, a known conference party overrides
        // the consultant's full name, and an unknown id falls back to the full name.
        return if (interactionObject.isInitialized) {
            var whoIsTyping = interactionObject.consultantFullName
            if (partyPublicId != null) {
                conferenceComponent.getPartyByPublicId(partyPublicId)?.displayName?.let { displayName ->
                    whoIsTyping = displayName
                }
            }
            whoIsTyping
        } else {
            textResourcesProvider.getText(ApplicationTextResourcesKey.ConsultantDisplayName)
        }
    }

    /**
     * Stores on the message the first link found in its text, or null if the finder returns none,
     * then passes the message to the interceptor. The emitted result goes through
     * notifyMessageAdded; an error is only logged.
     */
    private fun getLinkPreview(chatMessage: ChatMessage) {
        chatMessage.linkUrl = linkFinder.findLinksInText(chatMessage.text).second.getOrNull(0)
        chatLinkPreviewRepository.intercept(chatMessage).subscribe(
            { notifyMessageAdded(it) },
            { Timber.e(it) },
        )
    }

    private fun forEachNewActionListener(action: (NewActionInChatListener) -> Unit) {
        _newActionListeners.forEach { listener ->
            action(listener)
        }
    }

    /**
     * Resolves the sender from senderPublicId so conference parties show their own names. The
     * message is added and reported to sent and new-action listeners before the link preview, read
     * receipt, background flag, sound and announcement steps.
     */
    private fun onConsultantChatMessageReceivedEvent(event: ConsultantChatMessageReceivedEvent) {
        val chatMessage =
            chatMessageMapper.mapToChatMessage(
                event.message,
                resolveConsultantName(event.callbackMetaData.senderPublicId),
                ChatMessageSource.Consultant,
                delivered = true,
                partyPublicId = event.callbackMetaData.senderPublicId,
            )
        chatMessages.addMessage(chatMessage)
        // notify listeners
        _fileFinishedExecutors.forEach { executor ->
            executor.onChatMessage(chatMessage)
        }
        forEachNewActionListener { it.onNewAction(NewActionInChatListener.ActionType.TEXT) }

        // now check for potential link
        if (clientApplicationConfigurationProvider.isHyperLinkWithImageEnabled && linkFinder.hasLink(chatMessage.text) && chatMessage !is RichContentChatMessage) {
            getLinkPreview(chatMessage)
        }

        setMessageAsRead(chatMessage, IsReadMessageType.ChatMessage)
        // The flag stays set until clearFiles() and is what hasActiveDownloads() reports.
        if (clientWindowStateController.appVisibilityState == PelvitorAppVisibilityState.Background) {
            isMessageFromBackgroundReceived = true
        }

        // The sound plays for every consultant message, whatever the app's visibility.
        notificationSound.play()

        showWcagAnnouncement()
    }

    /**
     * Example: A sends true and then B sends true, giving a count of 2 and one typing message. A
     * then sends false, leaving a count of 1 with nothing changed. B then sends false, giving 0
     * and clearing agentIsTyping. The typing message always carries resolveConsultantName()
     * without a party id, so it never shows a conference party name.
     */
    private fun onConsultantTypingReceivedEvent(event: ConsultantTypingEvent) {
        Timber.d("onConsultantTypingReceivedEvent, event: $event")
        val chatMessage =
            chatMessageMapper.mapToTypingMessage(
                event.message,
                resolveConsultantName(),
                ChatMessageSource.Consultant,
            )
        event.callbackMetaData.senderPublicId?.let { senderPublicId ->
            typingStateMap[senderPublicId] = event.typing
        }
        val agentTypingCount = typingStateMap.values.filter { it }.size
        Timber.d("onConsultantTypingReceivedEvent: agentTypingCount: $agentTypingCount")
        if (agentTypingCount > 0) {
            // Adds the typing message only on the change from not typing to typing, so repeated
            // typing events do not add further messages.
            if (!agentIsTyping) {
                agentIsTyping = true
                chatMessages.addMessage(chatMessage)
            }
        } else {
            chatMessages.findMessage { it.isPreview() }
            agentIsTyping = false
        }
        // Listeners get every event, including repeats with an unchanged state, together with a
        // newly built typing message.
        _typingListeners.forEach { listener -> listener.onTypingChanged(chatMessage, agentIsTyping) }
    }

    /**
     * Passes the first ChatSurvey-source message to onSurveyMessageUpdated; with no such message,
     * no listener is called. The cast throws ClassCastException if a ChatSurvey-source message is
     * not a SurveyChatMessage.
     */
    private fun removeSurveyChatMessage() {
        chatMessages.findMessage { it.source == ChatMessageSource.ChatSurvey }
            ?.let { removeSurveyMessage ->
                _surveyListeners.forEach { surveyListener ->
                    surveyListener.onSurveyMessageUpdated(removeSurveyMessage as SurveyChatMessage)
                }
            }
    }

    private fun setMessageAsRead(
        chatMessage: ChatMessage,
        messageType: IsReadMessageType,
    ) {
        // Read receipts go out only for consultant messages; all other messages return here.
        if (!chatMessage.isSourceConsultant) {
            return
        }
        // With a null or empty external id there is nothing to acknowledge, so no request is made.
        val externalId =
            chatMessage.externalId.takeIf { !it.isNullOrEmpty() } ?: return
        // Wraps the callback-style chatMessageRead in a Completable: success completes it and
        // failure errors it. subscribeOn(io) runs the request off the main thread, and errors are
        // only logged.
        Completable.create { emitter ->
            val request =
                ChatMessageReadRequest().apply {
                    lastMessageExternalId = externalId
                    this.messageType = messageType
                }
            customerChatService.chatMessageRead(
                request,
                { emitter.onComplete() },
                { e -> emitter.onError(e) },
            )
        }
            .subscribeOn(Schedulers.io())
            .subscribeWithDefaults(
                { t -> Timber.e(t, "setMessageAsRead error: ${chatMessage.text}") },
                {
                    Timber.d("setMessageAsRead: ${chatMessage.text}")
                },
            )
    }

    /**
     * Adds a survey listener, which receives survey received, updated and removed callbacks.
     */
    override fun attachFileDownloadListener(listener: SurveyChatListener) {
        _surveyListeners.add(listener)
    }

    /**
     * Adds a typing listener, which is notified on every consultant typing event.
     */
    override fun attachFileProgressListener(listener: TypingListener) {
        _typingListeners.add(listener)
    }

    /**
     * Clears only the background-message flag read by hasActiveDownloads(); the chat messages are
     * left as they are.
     */
    override fun clearFiles() {
        isMessageFromBackgroundReceived = false
    }

    /**
     * Adds a listener that receives new consultant messages and file placeholders.
     */
    override fun attachFileFinishedListener(listener: ChatMessageSentListener) {
        _fileFinishedExecutors.add(listener)
    }

    override fun detachFileDownloadListener(listener: SurveyChatListener) {
        _surveyListeners.remove(listener)
    }

    /**
     * Reports whether a consultant message arrived while the app was in the background since the
     * last clearFiles(), not any download state.
     */
    override fun hasActiveDownloads(): Boolean {
        return isMessageFromBackgroundReceived
    }

    override fun detachFileFinishedListener(listener: ChatMessageSentListener) {
        _fileFinishedExecutors.remove(listener)
    }

    override fun detachFileProgressListener(listener: TypingListener) {
        _typingListeners.remove(listener)
    }

    /**
     * Marks the last survey message Answered if accepted, or Rejected otherwise, and reports it as
     * removed. removeSurveyChatMessage then reports the first survey message as updated. With
     * exactly one survey message, both calls concern the same object; with none, only the second
     * step runs and finds nothing.
     */
    override fun onAcceptanceChanged(isAccepted: Boolean) {
        val surveyMessageInChat =
            chatMessages.lastOrNull { message -> message.source == ChatMessageSource.ChatSurvey }

        if (surveyMessageInChat != null) {
            val chatSurveyMessage = (surveyMessageInChat as SurveyChatMessage)

            chatSurveyMessage.surveyState =
                if (isAccepted)
                    SurveyChatMessage.SurveyState.Answered
                else SurveyChatMessage.SurveyState.Rejected

            _surveyListeners.forEach { listener ->
                listener.onSurveyMessageRemoved(chatSurveyMessage)
            }
        }
        removeSurveyChatMessage()
    }

    /**
     * The survey entry has an empty sender and text, the current time and the ChatSurvey source.
     * It is added to the list before the survey listeners are told.
     */
    override fun showSurvey(survey: GetSurveyByIdResponse) {
        val surveyMessage = SurveyChatMessage("", "", Calendar.getInstance().time, true, ChatMessageSource.ChatSurvey)
        surveyMessage.survey = survey
        chatMessages.addMessage(surveyMessage)
        // notify listeners
        _surveyListeners.forEach { executor ->
            executor.onSurveyMessageReceived(surveyMessage)
        }
    }

    /**
     * Same path as the last step of onAcceptanceChanged, but no survey state is set.
     */
    override fun hideSurvey() {
        removeSurveyChatMessage()
    }

    /**
     * Adds the message, then fires every added-callback.
     */
    private fun notifyMessageAdded(chatMessage: ChatMessage) {
        chatMessages.addMessage(chatMessage)
        _chatMessageAddedCallback.forEach { callback -> callback.onEvent() }
    }

    override fun detachNewActionInChatListener(listener: NewActionInChatListener) {
        _newActionListeners.remove(listener)
        Timber.d("detachNewActionInChatListener, listener: $listener, listeners: $_newActionListeners")
    }

    /**
     * Forwards to the wrapped component, so listeners attached here are held there and not in this
     * class.
     */
    override fun attachChatFilesListener(listener: FileDownloadListener) {
        filesReceivingComponent.attachChatFilesListener(listener)
    }

    /**
     * A queued download creates the same placeholder as a started one, so the later of the two
     * events for one id removes it.
     */
    override fun onFileDownloadAddedToQueue(event: FileDownloadAddedEvent) {
        Timber.d("onFileDownloadAddedToQueue, event: $event")
        addFileMessageToChatMessagesList(event.fileTransferEvent)
    }

    /**
     * Failure, progress and finish events each remove the file's placeholder by id; a null id
     * removes nothing.
     */
    override fun onFileDownloadFailed(event: FileDownloadFailedEvent) {
        Timber.d("onFileDownloadFailed, event: $event")
        event.fileTransferEvent?.id?.let { chatMessages.removeFileMessage(it) }
    }

    /**
     * New-action listeners hear of a finished download only after the placeholder is removed.
     */
    override fun onFileDownloadFinished(event: FileDownloadFinishedEvent) {
        Timber.d("onFileDownloadFinished, event: $event")
        event.fileTransferEvent.id?.let { id -> chatMessages.removeFileMessage(id) }
        forEachNewActionListener {
            it.onNewAction(
                NewActionInChatListener.ActionType.FILE_DOWNLOAD_FINISHED,
            )
        }
    }

    override fun onFileDownloadProgress(event: FileDownloadProgressEvent) {
        Timber.d("onFileDownloadProgress, event: $event")
        event.fileTransferEvent.id?.let { chatMessages.removeFileMessage(it) }
    }

    /**
     * Adds or removes the placeholder first, then tells new-action listeners that a download
     * started.
     */
    @SuppressLint("CheckResult")
    override fun onFileDownloadStarted(event: FileDownloadStartedEvent) {
        Timber.d("onFileDownloadStarted, event: $event")
        addFileMessageToChatMessagesList(event.fileTransferEvent)
        forEachNewActionListener {
            it.onNewAction(
                NewActionInChatListener.ActionType.FILE_DOWNLOAD_STARTED,
            )
        }
    }

    /**
     * Maps the file request state to the active or inactive upload-request action and sends it to
     * every new-action listener.
     */
    override fun onFileRequestChanged(isActive: Boolean) {
        if (isActive) {
            forEachNewActionListener {
                it.onNewAction(NewActionInChatListener.ActionType.UPLOAD_REQUEST_ACTIVE)
            }
        } else {
            forEachNewActionListener {
                it.onNewAction(NewActionInChatListener.ActionType.UPLOAD_REQUEST_INACTIVE)
            }
        }
    }

    /**
     * Same mapping, applied to the file request notification state.
     */
    override fun onFileRequestNotificationChanged(isActive: Boolean) {
        if (isActive) {
            forEachNewActionListener {
                it.onNewAction(NewActionInChatListener.ActionType.UPLOAD_REQUEST_NOTIFICATION_ACTIVE)
            }
        } else {
            forEachNewActionListener {
                it.onNewAction(NewActionInChatListener.ActionType.UPLOAD_REQUEST_NOTIFICATION_INACTIVE)
            }
        }
    }

    /**
     * Releases only the message list; the listener lists, typing state and stream subscriptions
     * are left as they are.
     */
    override fun release() {
        chatMessages.release()
    }

    override fun detachChatFilesListener(listener: FileDownloadListener) {
        filesReceivingComponent.detachChatFilesListener(listener)
    }

    /**
     * Listeners added here receive the TEXT, file download and upload-request actions sent above.
     */
    override fun attachNewActionInChatListener(listener: NewActionInChatListener) {
        _newActionListeners.add(listener)
        Timber.d("attachNewActionInChatListener, listener: $listener, listeners: $_newActionListeners")
    }
}
