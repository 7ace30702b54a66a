package com.zennotor.vcc.android.feature.interactionView.chat.interactor

import app.callbacks.CustomerSessionCallback
import app.config2.WorkingHoursState
import chatlisteners.ChatEventListener
import chatlisteners.SurveyChatListener
import com.zennotor.util.extensions.subscribeSingleWithDefaults
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.activities.fragments.chat.SurveyChatMessage
import com.zennotor.vcc.android.components.chat.ChatComponent
import com.zennotor.vcc.android.components.inactivity.UserInactivityManager
import com.zennotor.vcc.android.components.initializing.flowcontrol.session.SessionCallbackComponent
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController
import com.zennotor.vcc.android.components.survey.chat.ChatSurveyComponent
import com.zennotor.vcc.android.feature.interactionView.chat.ChatEvent
import com.zennotor.vcc.android.feature.interactionView.chat.HistoryProcessedModel
import com.zennotor.vcc.android.feature.interactionView.chat.HistoryRequestModel
import com.zennotor.vcc.android.feature.interactionView.chat.LastMessageAction
import com.zennotor.vcc.android.feature.interactionView.chat.ScrollToBottomAction
import com.zennotor.vcc.android.rest.RichContentElement
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.communication.callback.CustomerSessionCallbackAction
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import com.zennotor.vcc.shared.events.IInteractionEventAggregator
import com.zennotor.vcc.shared.interaction.IInteractionObject
import consultant.ConsultantInvitationInfo as ScreenShareMessageData
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import timber.log.Timber

/**
 * The chat messages flow shared by the SDK's chat screens: text, rich content and typing go to the
 * chat component; message and survey events from it, and the session's screen-sharing relay,
 * become [messages] for the presenter. Subclasses add their own messages through the hooks
 * (clearChatHistory: the messages a fresh chat shows; showConnectionState; handleScreenShareInvitation).
 * Listeners are registered between start() and stop().
 */
abstract class PelvitorChatMessagesInteractor(
    protected val textResourcesProvider: ITextResourcesProvider,
    protected val chatComponent: ChatComponent,
    protected val chatSurveyComponent: ChatSurveyComponent,
    protected val appConfigurationProvider: IClientApplicationConfigurationProvider,
    protected val interactionObject: IInteractionObject,
    protected val sessionFlowProvider: SessionFlowController,
    private val userInactivityMonitor: UserInactivityManager,
    private val outOfWorkingHoursStateProvider: WorkingHoursState,
    private val interactionEventAggregator: IInteractionEventAggregator,
    private val sessionCallbackComponent: SessionCallbackComponent
) : ChatMessagesInteractor, ChatEventListener, SurveyChatListener, CustomerSessionCallback {

    protected val messageSubject: Subject<ChatEvent> = PublishSubject.create()

    /** Cleared on stop(); subclasses add their subscriptions here. */
    protected val disposables = CompositeDisposable()

    override val messages: Observable<ChatEvent> = messageSubject

    override val isChatAvailable: Boolean
        get() = outOfWorkingHoursStateProvider.isChatAvailable

    /**
     * A chat with no messages yet gets the fresh-chat messages and the connection state.
     */
    override fun start() {
        Timber.d("start")
        chatComponent.addMessageListener(this)
        chatComponent.attachFileDownloadListener(this)
        sessionCallbackComponent.addListener(this)
        if (chatComponent.messageList.isEmpty()) {
            clearChatHistory()
            showConnectionState()
        }
    }

    override fun stop() {
        Timber.d("stop")
        chatComponent.removeMessageListener(this)
        chatComponent.detachFileDownloadListener(this)
        sessionCallbackComponent.removeListener(this)
        disposables.clear()
    }

    override fun sendText(text: String) {
        chatComponent.showUserMessage(text)
    }

    override fun sendRichContent(content: RichContentElement) {
        chatComponent.showRichContent(content)
    }

    /**
     * Typing is on while the input holds text; every change counts as user activity.
     */
    override fun onInputChanged(input: CharSequence) {
        userInactivityMonitor.start()
        chatComponent.setTyping(input.isNotEmpty())
    }

    /**
     * Asks the chat component for its history and puts it before the current messages; while the
     * request runs HistoryRequestModel is active, and an empty answer means there is no more.
     */
    override fun downloadHistory2() {
        messageSubject.onNext(HistoryRequestModel(true))
        disposables.add(
            chatComponent.recentMessages.subscribeSingleWithDefaults(onError = {
                Timber.w(it, "downloadHistory2 failed")
                messageSubject.onNext(HistoryRequestModel(false))
            }, onSuccess = { history ->
                chatComponent.messageList.prependHistory(history)
                messageSubject.onNext(HistoryRequestModel(false))
                messageSubject.onNext(HistoryProcessedModel(history.isEmpty()))
            })
        )
    }

    /**
     * The accepted invitation leaves the chat and goes to the screen-sharing side through the
     * interaction event aggregator.
     */
    override fun onStartScreenShareClicked(messageData: ScreenShareMessageData) {
        chatComponent.removeUserSystemMessage(ChatMessageSource.Outbound)
        interactionEventAggregator.publish(messageData)
    }

    /** Fresh-chat messages (a disclaimer, for example); none here. */
    protected open fun clearChatHistory() {}

    protected open fun showConnectionState() {}

    protected open fun handleScreenShareInvitation() {}

    override fun onSessionCallbackAction(action: CustomerSessionCallbackAction) {
        if (action == CustomerSessionCallbackAction.RelayScreenSharingInvitation) {
            handleScreenShareInvitation()
        }
    }

    override fun onChatMessageDeleted(chatMessage: ChatMessage) {
        Timber.d("onChatMessageDeleted: $chatMessage")
    }

    /**
     * The message with this external id, when the list holds it, is the newest one.
     */
    override fun onLastMessageChanged(lastMessageExternalId: String) {
        chatComponent.messageList.findLast { it.externalId == lastMessageExternalId }
            ?.let { messageSubject.onNext(LastMessageAction(it)) }
    }

    /**
     * The list follows the sent message.
     */
    override fun onChatMessageSent(chatMessage: ChatMessage) {
        messageSubject.onNext(LastMessageAction(chatMessage))
    }

    override fun onSurveyMessageReceived(message: SurveyChatMessage) {
        messageSubject.onNext(ScrollToBottomAction)
    }

    override fun onSurveyMessageUpdated(message: SurveyChatMessage) {}

    override fun onSurveyMessageRemoved(message: SurveyChatMessage) {
        chatSurveyComponent.clearState()
    }
}
