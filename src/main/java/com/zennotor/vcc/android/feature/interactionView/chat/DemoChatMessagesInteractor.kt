/*
 * Drives chat messages for a session on top of PelvitorChatMessagesInteractor, adding disclaimer
 * and welcome texts, agent-joined notices, survey follow-ups and screen-sharing invitations.
 * start() runs the base start, reads the style provider's customization config, subscribes to the
 * interaction state stream, builds both timers and, outside technical verification, checks for a
 * screen-share invitation. Interaction states post system messages or repeat the invitation check.
 * A Found, unexpired invitation is shown as an outbound message and hides the input until an
 * expiry timer restores it. Every subscription goes into the shared disposables set, and stop()
 * clears both timers after the base stop.
 */
package com.zennotor.vcc.android.feature.interactionView.chat

import com.zennotor.util.extensions.subscribeObservableWithDefaults
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.activities.fragments.chat.SurveyChatMessage
import com.zennotor.vcc.android.components.chat.ChatComponent
import com.zennotor.vcc.android.components.inactivity.UserInactivityManager
import com.zennotor.vcc.android.components.initializing.flowcontrol.session.SessionCallbackComponent
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController
import com.zennotor.vcc.android.components.initializing.state.InitializationStateProvider
import com.zennotor.vcc.android.components.survey.chat.ChatSurveyComponent
import com.zennotor.vcc.android.feature.interactionView.chat.interactor.PelvitorChatMessagesInteractor
import com.zennotor.vcc.android.feature.screensharing.ScreenSharingComponent as ScreenSharingManager
import com.zennotor.vcc.android.interaction.model.FastCustomizationConfig
import com.zennotor.vcc.android.rest.InvitationInfoDto
import com.zennotor.vcc.android.rest.InvitationInfoState
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.IStyleProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import com.zennotor.vcc.shared.events.IInteractionEventAggregator
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.interaction.InteractionObjectState
import consultant.ConsultantInvitationInfo
import injection.config.AppScope
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import timber.log.Timber
import app.config2.WorkingHoursState

/**
 * Only the state stream, the initialization provider and the screen-sharing component are kept as
 * fields here. The other constructor values are only passed to the base class, and the body
 * reaches them through its members.
 */
@AppScope
class DemoChatMessagesInteractor(
    textResourcesProvider: ITextResourcesProvider,
    chatComponent: ChatComponent,
    chatSurveyComponent: ChatSurveyComponent,
    applicationConfigurationProvider: IClientApplicationConfigurationProvider,
    interactionObject: IInteractionObject,
    sessionProvider: SessionFlowController,
    userInactivityMonitor: UserInactivityManager,
    outOfWorkingHoursStateProvider: WorkingHoursState,
    private val interactionStateStream: Observable<InteractionObjectState>,
    private val initializationStateProvider: InitializationStateProvider,
    private val screenSharingComponent: ScreenSharingManager,
    sessionCallbackComponent: SessionCallbackComponent,
    interactionEventAggregator: IInteractionEventAggregator
) : PelvitorChatMessagesInteractor (textResourcesProvider,
    chatComponent,
    chatSurveyComponent,
    applicationConfigurationProvider,
    interactionObject,
    sessionProvider,
    userInactivityMonitor,
    outOfWorkingHoursStateProvider,
    interactionEventAggregator,
    sessionCallbackComponent) {


    /**
     * Null until start() builds it, which is why every use goes through a safe call.
     */
    private var beforeOutOfWorkingHoursTimer: BeforeOutOfWorkingHoursTimer? = null
    /**
     * Rebuilt on each start() from the chat component's current message list; within this class it
     * is started only in onChatMessageDeleted.
     */
    private var agentOccupancyTimer: AgentOccupancyTimer? = null

    /**
     * Snapshot of the style provider's fast-customization config, taken during start().
     */
    private var fastCustomizationConfig: FastCustomizationConfig? = null
    /**
     * Must be assigned before start(), otherwise reading it there throws
     * UninitializedPropertyAccessException.
     */
    lateinit var styleProvider: IStyleProvider

    override fun start() {
        super.start()

        // Requires styleProvider to be set already; see the lateinit property above.
        fastCustomizationConfig = styleProvider.fastCustomizationConfig

        subscribeToInteractionState()
        initBeforeOutOfWorkingHoursTimer()
        initAgentOccupancyTimer()

        // During the technical verification step the invitation check is skipped here; it can
        // still run later when the state stream reports NonInitialized.
        if (initializationStateProvider.currentStep != InitializationStateProvider.InitializationStep.TECHNICAL_VERIFICATION) {
            handleScreenShareInvitation()
        }
    }

    /**
     * The safe calls skip any timer that start() never built.
     */
    override fun stop() {
        super.stop()
        beforeOutOfWorkingHoursTimer?.clearTimers()
        agentOccupancyTimer?.cancelTimer()
    }

    /**
     * When disclaimers are enabled, this posts the disclaimer for the session mode. ChatWithCc
     * gets the mobile disclaimer text and NoWaiting the text for non-authenticated users; any
     * other mode gets nothing. enableChatInputAndDisclaimer relies on it to bring the disclaimer
     * back.
     */
    override fun clearChatHistory() {

        if (appConfigurationProvider.showDisclaimerMessage()) {
            when(sessionFlowProvider.getSessionMode()) {
                SessionFlowController.SessionMode.CcSessionMode.ChatWithCc -> addDisclaimerMessage(
                    ApplicationTextResourcesKey.MobileDisclaimerMessage
                )
                SessionFlowController.SessionMode.NoWaiting -> addDisclaimerMessage(
                    ApplicationTextResourcesKey.MobileDisclimerMessageForNonAuthenticated
                )
                else -> {}
            }

        }

    }

    /**
     * After the base handling, emits ScrollToBottomAction and restarts the occupancy countdown
     * while no agent-occupancy message is shown.
     */
    override fun onChatMessageDeleted(chatMessage: ChatMessage) {
        super.onChatMessageDeleted(chatMessage)
        messageSubject.onNext(ScrollToBottomAction)

        // Comparing with false also skips the block when the timer is null, because null is never
        // equal to false.
        if (agentOccupancyTimer?.hasAgentOccupancyMessage() == false) {
            // An active timer is cancelled before startTimer, so a running countdown is not simply
            // left in place.
            if (agentOccupancyTimer?.isTimerActive() == true) {
                agentOccupancyTimer?.cancelTimer()
            }
            agentOccupancyTimer?.startTimer()
        }
    }

    /**
     * Any change of the last message cancels the occupancy timer until a later message deletion
     * starts it again.
     */
    override fun onLastMessageChanged(lastMessageExternalId: String) {
        super.onLastMessageChanged(lastMessageExternalId)
        agentOccupancyTimer?.cancelTimer()
    }

    /**
     * Fetches invitation info only when all three checks pass: a ChatWithCc session, an
     * interaction object not yet initialized, and client screen sharing enabled. The fetch runs on
     * the IO scheduler and its result is handled on the main thread. A failure is only logged and
     * leaves the chat unchanged.
     */
    override fun handleScreenShareInvitation() {
        if (sessionFlowProvider.getSessionMode() == SessionFlowController.SessionMode.CcSessionMode.ChatWithCc &&
            interactionObject.isInitialized() == false &&
            appConfigurationProvider.isClientScreenSharingEnabled()) {

            // Held in disposables, so disposing that set also cancels a pending fetch.
            disposables.add(
                screenSharingComponent
                    .fetchInvitationInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        initScreenSharingInvitationInfo(it)
                    }, {
                        Timber.w("initScreenSharingInvitationInfo failed: $it")
                    })
            )
        }
    }

    /**
     * Looks up the text for the key and shows it as a system message with the Disclaimer source.
     */
    private fun addDisclaimerMessage(disclaimerKey : ApplicationTextResourcesKey) {
        val message = textResourcesProvider.getText(disclaimerKey)
        chatComponent.showSystemMessage(ChatMessageSource.Disclaimer, message)
    }

    /**
     * The timer is given the chat component's message list, which it checks for an existing
     * agent-occupancy message.
     */
    private fun initAgentOccupancyTimer() {
        agentOccupancyTimer = AgentOccupancyTimer(
            messages = chatComponent.messageList,
            applicationConfigurationProvider = appConfigurationProvider,
            textResourcesProvider = textResourcesProvider,
            chatComponent = chatComponent
        )
    }

    private fun initBeforeOutOfWorkingHoursTimer() {
        beforeOutOfWorkingHoursTimer = BeforeOutOfWorkingHoursTimer(
            appConfigurationProvider, chatComponent, textResourcesProvider, interactionObject
        )
    }

    /**
     * Acts only when the config flag allows. It removes the disclaimer system message and emits
     * InputVisibilityChanged with visible = false on messageSubject.
     */
    private fun disableChatInputAndDisclaimer(){
        if (appConfigurationProvider.isSShideChatInputAndDisclaimerDuringInvitationValid()){
            chatComponent.removeUserSystemMessage(ChatMessageSource.Disclaimer)
            messageSubject.onNext(InputVisibilityChanged(visible = false))
        }
    }

    /**
     * Reverse of disableChatInputAndDisclaimer under the same flag. clearChatHistory re-posts the
     * disclaimer for the session mode, then the input is marked visible.
     */
    private fun enableChatInputAndDisclaimer(){
        if (appConfigurationProvider.isSShideChatInputAndDisclaimerDuringInvitationValid()) {
            clearChatHistory()
            messageSubject.onNext(InputVisibilityChanged(visible = true))
        }
    }

    /**
     * Only NoWaiting sessions get a welcome text, shown as a Consultant-source system message;
     * other modes show nothing here.
     */
    override fun showConnectionState() {
        if (sessionFlowProvider.getSessionMode() == SessionFlowController.SessionMode.NoWaiting){
            chatComponent.showSystemMessage(
                ChatMessageSource.Consultant,
                textResourcesProvider.getText(ApplicationTextResourcesKey.WelcomeMessageNonAuthenticatedCustomer)
            )
        }
    }

    /**
     * Each state is observed on the IO scheduler and mapped to one chat side effect; states not
     * listed are ignored.
     */
    private fun subscribeToInteractionState() {
        disposables.add(
            interactionStateStream
                .observeOn(Schedulers.io())
                .subscribeObservableWithDefaults { state ->
                    Timber.d("interactionStateStream state $state")
                    when(state) {
                        InteractionObjectState.Initialized -> {
                            // The agent-joined notice is sent only after initialization has
                            // completed, so an Initialized state during setup adds no message.
                            if (initializationStateProvider.isCompleted)
                                chatComponent.sendConsultantInteractionMessage(
                                    ChatMessageSource.AgentJoined
                                )
                        }
                        InteractionObjectState.JoinedAfterTransfer -> {
                            chatComponent.sendConsultantInteractionMessage(
                                ChatMessageSource.AgentJoinedAfterTransfer
                            )
                        }
                        // OnCall posts a fixed system-information text about joining from an
                        // outbound screen-share invitation.
                        InteractionObjectState.OnCall-> {
                            chatComponent.showSystemMessage(ChatMessageSource.SystemInformation, textResourcesProvider
                                .getText(ApplicationTextResourcesKey.InformationAboutJoiningInteractionFromOutboundInvitationToScreenShare))
                        }
                        // NonInitialized repeats the invitation check, with the same conditions as
                        // in handleScreenShareInvitation.
                        InteractionObjectState.NonInitialized -> {
                            handleScreenShareInvitation()
                        }
                        else -> {}
                    }
                }
        )
    }


    /**
     * An invitation counts only if its state is Found and its expiration lies after the Date
     * captured on entry; anything else restores the input and disclaimer.
     */
    private fun initScreenSharingInvitationInfo(invitationInfoDto: InvitationInfoDto) {
        Timber.d("initScreenSharingInvitationInfo InvitationDto: $invitationInfoDto")
        val date = Date()
        // Example: a Found invitation expiring 90,000 ms after now yields a 90,000 ms timer. An
        // expiration equal to or before now goes to the else branch, so the timer delay is never
        // negative.
        if (invitationInfoDto.expirationDate.after(date) && invitationInfoDto.state == InvitationInfoState.Found) {
            // The invitation is posted as an outbound message before the input is hidden.
            chatComponent.sendOutboundMessage(ConsultantInvitationInfo(invitationInfoDto))
            disableChatInputAndDisclaimer()
            // Restore the input and drop the invitation message once the invitation expires
            var disposable: Disposable = Observable.timer(
                invitationInfoDto.expirationDate.time - date.time,
                TimeUnit.MILLISECONDS
            )
                .observeOn(Schedulers.computation())
                .subscribeObservableWithDefaults {

                    // Runs once on the computation scheduler when the delay ends: the expiration
                    // time minus the captured now, in milliseconds.
                    enableChatInputAndDisclaimer()
                    chatComponent.removeUserSystemMessage(ChatMessageSource.Outbound)
                }
            // Disposing the shared set before expiry cancels this restore step, leaving the input
            // hidden.
            disposables.add(disposable)
        }
        else{
            // Also reached for expired or not-Found invitations, which shows the input and
            // disclaimer again when the config flag allows.
            enableChatInputAndDisclaimer()
        }
    }

    /**
     * Clears the survey component's state and then posts a thanks notice for Answered or an
     * unavailable notice for Rejected. Other survey states post nothing.
     */
    override fun onSurveyMessageRemoved(message: SurveyChatMessage) {
        chatSurveyComponent.clearState()

        when(message.surveyState){
            SurveyChatMessage.SurveyState.Rejected -> {
                chatComponent.showSystemMessage(
                    ChatMessageSource.SurveyInfo,
                    textResourcesProvider.getText(ApplicationTextResourcesKey.ContinuousChatSurveyUnavailable)
                )
            }
            SurveyChatMessage.SurveyState.Answered -> {
                chatComponent.showSystemMessage(
                    ChatMessageSource.SurveyInfo,
                    textResourcesProvider.getText(ApplicationTextResourcesKey.ContinuousChatSurveyThanks)
                )
            }
            else -> {}
        }
    }

}
