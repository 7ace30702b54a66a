/*
 * Binds the shared main-activity flow to the demo screen: chat, audio, video and presentation
 * views come from lazy id lookups, and the OLP (mivoZaView) and KYC overlays are set in
 * initMainActivityViews. onCreate registers this activity as the audio and video visibility
 * listener, and unsubscribeTokens removes it again. The UI starts locked. It unlocks when audio or
 * video becomes visible or when uiLockedStream reports an unlock, and the lock state drives both
 * the progress indicator and the chat send button. Prompts for closing, upgrades, authentication
 * and authorization go through popupRenderingComponent, whose callbacks report back to the
 * managers or emitters. Status and result texts appear in the chat as system messages.
 */
package com.zennotor.vcc.android.activities.main

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.zennotor.util.extensions.describeBitmap
import com.zennotor.util.extensions.findRequiredActivityView
import com.zennotor.util.extensions.subscribeObservable
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.activities.PelviTorMainActivity
import com.zennotor.vcc.android.activities.audio.contract.BaseAudioView
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.activities.kyc.BaseKycView
import com.zennotor.vcc.android.activities.mivoza.BaseOLPView
import com.zennotor.vcc.android.activities.video.contract.BaseVideoView
import com.zennotor.vcc.android.components.interaction.closing.ClosingReasonInfo
import com.zennotor.vcc.android.dialogs.files.NewDemoFilesDialog
import com.zennotor.vcc.android.feature.interactionView.navigation.ScreenType
import com.zennotor.vcc.android.feature.screensharing.Falcon
import com.zennotor.vcc.android.feature.screensharing.ScreenSharingStopSourceEnum
import com.zennotor.vcc.android.interaction.model.FastCustomizationConfig
import com.zennotor.vcc.android.rest.IntegrationRequestStatus
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.view.audio.DemoAudioView2
import com.zennotor.vcc.android.view.chat.BaseChatView
import com.zennotor.vcc.android.view.chat.DemoChatView2
import com.zennotor.vcc.android.view.presentation.DemoPresentationView2
import com.zennotor.vcc.android.view.presentation.PresentationViewBase
import com.zennotor.vcc.android.view.video.DemoVideoView2
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.asKey
import com.zennotor.vcc.shared.interaction.InteractionObjectState
import com.zennotor.vcc.shared.interaction.InteractionStateChangedEvent
import app.provider.impl.InteractionController
import app.interaction.unavailable.PelvitorErrorEvent
import app.di.init.InjectionHolder
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

/**
 * Main interaction screen. It receives audio and video visibility callbacks and maps them onto the
 * demo views, and it also controls the online vallerel and KYC overlays.
 */
class DemoMainActivity : PelviTorMainActivity(), BaseAudioView.AudioViewVisibilityListener, BaseVideoView.VideoViewVisibilityListener {

    /**
     * Resolved through the findRequiredActivityView delegate with its ViewIds id; this view also
     * backs the chatView override, and handleUILockEvent toggles its send button.
     */
    private val demoChatView: DemoChatView2 by findRequiredActivityView(ViewIds.demoChatView)

    private val demoAudioView: DemoAudioView2 by findRequiredActivityView(ViewIds.demoAudioView)

    private val demoVideoView: DemoVideoView2 by findRequiredActivityView(ViewIds.demoVideoView)

    private val demoPresentationView: DemoPresentationView2 by findRequiredActivityView(ViewIds.demoPresentationView)

    /**
     * Assigned in initMainActivityViews; as a lateinit property, reading it earlier throws
     * UninitializedPropertyAccessException. startOlpProcess, closeOlpProcess and onScreenChanged
     * read it.
     */
    private lateinit var mivoZaView: BaseOLPView

    /**
     * Assigned in initMainActivityViews next to mivoZaView and read by showKycView, hideKycView
     * and onScreenChanged, so the same lateinit ordering applies.
     */
    private lateinit var kycView: BaseKycView

    /**
     * Holds the dialog returned by showReconnectDialog so that hideReconnectDialog can dismiss it;
     * it stays null until the first reconnect popup.
     */
    private var reconnectDialog: Dialog? = null

    /**
     * Showing audio also releases the UI lock, which hides the progress indicator and enables chat
     * sending; onAudioHidden only changes visibility and leaves the lock as it is.
     */
    override fun onAudioVisible() {
        demoAudioView.visibility = View.VISIBLE
        handleUILockEvent(false)
    }

    override fun onAudioHidden() {
        demoAudioView.visibility = View.GONE
    }

    /**
     * Same unlock rule as onAudioVisible, triggered by the video view becoming visible.
     */
    override fun onVideoVisible() {
        demoVideoView.visibility = View.VISIBLE
        handleUILockEvent(false)
    }

    override fun onVideoHidden() {
        demoVideoView.visibility = View.GONE
    }

    /**
     * Routes visibility changes of the base audioView and videoView to the four callbacks above;
     * unsubscribeTokens removes exactly these two registrations.
     */
    private fun addProxyForMvp() {
        audioView.addVisibilityChangedListener(this)
        videoView.addVisibilityChangedListener(this)
    }

    override val presentationView: PresentationViewBase
        get() = demoPresentationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs right after super.onCreate, so styleProvider, chatComponent and the event
        // streams used below are populated before they are read.
        InjectionHolder.getUiComponent().inject(this)

        title = " "

        // Whenever the interaction state reaches Finishing, the subscription posts an agent-left
        // message to the chat.
        val config: FastCustomizationConfig = styleProvider.fastCustomizationConfig
        (interactionStateChangedEventStream.subscribeObservable { event: InteractionStateChangedEvent ->
            if (event.currentState == InteractionObjectState.Finishing) {
                chatComponent.sendConsultantInteractionMessage(ChatMessageSource.AgentLeft)
            }
        }).collect()
        // The joined message needs a non-transferred, non-chat interaction, the config flag and
        // isBeforeTransfer still true; clearing the flag stops this branch for as long as it stays
        // false. Example: an Audio interaction with the flag enabled sends AgentJoined with true,
        // since the second argument is false only for Video.
        if (!isTransfered && config.agentJoinedInteractionMessageEnabled && interactionObject.interactionType !== InteractionType.Chat && isBeforeTransfer) {
            isBeforeTransfer = false
            chatComponent.sendConsultantInteractionMessage(
                ChatMessageSource.AgentJoined,
                interactionObject.interactionType !== InteractionType.Video
            )
        } else if (isTransfered) {
            // A transferred interaction always gets the after-transfer message, whatever the
            // config flag and isBeforeTransfer say.
            chatComponent.sendConsultantInteractionMessage(
                ChatMessageSource.AgentJoinedAfterTransfer,
                interactionObject.interactionType !== InteractionType.Video
            )
        }

        Timber.d("onCreate, class: ${DemoMainActivity::class.java.name}, bundle: $savedInstanceState")

        InjectionHolder.getUiComponent().inject(this)
        // The listeners are attached first, then the UI is locked until audio or video shows or
        // the lock stream unlocks it.
        addProxyForMvp()
        handleUILockEvent(true)
    }

    override fun onStart() {
        // checkUpgrade runs before super.onStart, so a pending interaction-type change is offered
        // before the base start logic runs.
        checkUpgrade()
        super.onStart()
    }

    override fun subscribeEvents() {
        (interactionUIEventsProvider.uiLockedStream.observeOn(AndroidSchedulers.mainThread()).subscribeObservable {
            handleUILockEvent(it.locked)
        }).collect()
    }

    protected override fun unsubscribeTokens() {
        // The visibility listeners are removed before the base unsubscription, mirroring
        // addProxyForMvp.
        audioView.removeVisibilityChangedListener(this)
        videoView.removeVisibilityChangedListener(this)
        super.unsubscribeTokens()
    }

    override fun closePelvitor(closingReasonInfo: ClosingReasonInfo) {
        Timber.d("closePelvitor with reason:$closingReasonInfo")
        // For routing-unavailable reasons, the popup text is looked up under the status code as a
        // key; a status code of 503, for instance, is looked up as "503".asKey(). The activity
        // closes only after OK is pressed, and every other reason goes to the base implementation.
        if (closingReasonInfo.isRoutingUnavailable()) {
            val popupText = closingReasonInfo.buildPopupText(
                textResourcesProvider.getText(closingReasonInfo.statusCode.toString().asKey())
            )
            val title = textResourcesProvider.getText(ApplicationTextResourcesKey.InvitationsMobilePopupTitle)
            val okButtonText = textResourcesProvider.getText(ApplicationTextResourcesKey.OkButtonCaption)
            // runOnUiThread creates the dialog on the main thread whatever thread called
            // closePelvitor.
            runOnUiThread { popupRenderingComponent.showSimpleDialog(this, popupText, title, okButtonText) { closePelvitor() } }
        } else {
            super.closePelvitor(closingReasonInfo)
        }
    }

    override fun askIfDisconnectOrClose(): Single<InteractionController.ClosingAction> {
        // Each subscription shows a new popup, and the pressed button decides the emitted value:
        // first No, second Cancel, third Yes.
        return Single.create { emitter ->
            popupRenderingComponent.showThreeButtonPopup(
                this,
                { emitter.onSuccess(InteractionController.ClosingAction.NoAnswer) },
                { emitter.onSuccess(InteractionController.ClosingAction.CancelAnswer) },
                { emitter.onSuccess(InteractionController.ClosingAction.YesAnswer) }
            )
        }
    }

    override fun askUserForInteractionTypeChange(interactionType: InteractionType) {
        // A destroyed or finishing activity cannot host a dialog, so it only gets the
        // notification. A switch to Chat is accepted without asking.
        if (!isDestroyed && !isFinishing) {
            if (interactionType == InteractionType.Chat) {
                acceptUpgradeProcess()
            } else {
                popupRenderingComponent.showInteractionTypeChangePopup(
                    this,
                    interactionObject.interactionType,
                    interactionType,
                    { acceptUpgradeProcess() },
                    { declineUpgradeProcess() }
                )
            }
        } else {
            popupRenderingComponent.showInteractionTypeNotification(interactionType)
        }
    }

    override fun shouldConnectToExistingInteraction(): Single<Boolean> {
        Timber.d("shouldConnectToExistingInteraction: ")
        // Returns the user's answer to the mobile data usage disclaimer as a Single<Boolean>.
        return popupRenderingComponent.showMobileDataUsageDisclaimerAsync(this)
    }

    protected override fun initMainActivityViews() {
        // The views are assigned before super.initMainActivityViews, so base initialization
        // already sees layout and both overlays.
        layout = findViewById<ViewGroup>(ViewIds.layout)
        mivoZaView = findViewById<BaseOLPView>(ViewIds.mivoZaView)
        kycView = findViewById<BaseKycView>(ViewIds.kycView)
        super.initMainActivityViews()
    }

    override fun startOlpProcess() {
        super.startOlpProcess()
        // The visibility change is posted through layout so it happens after pending layout work,
        // and it is skipped when the overlay is already visible; closeOlpProcess, by contrast,
        // hides it at once.
        layout.post {
            if (mivoZaView.visibility != View.VISIBLE) {
                mivoZaView.visibility = View.VISIBLE
            }
        }
    }

    override fun closeOlpProcess() {
        super.closeOlpProcess()
        mivoZaView.visibility = View.GONE
    }

    override fun hideKycView() {
        super.hideKycView()
        kycView.visibility = View.GONE
    }

    override fun showKycView() {
        super.showKycView()
        layout.post {
            if (kycView.visibility != View.VISIBLE) {
                kycView.visibility = View.VISIBLE
            }
        }
    }

    override val chatView: BaseChatView
        get() = demoChatView

    /**
     * The exception is only logged; the user gets a generic system message about screen sharing
     * stopping for a technical reason.
     */
    override fun brakeScreenSharing(exception: Exception) {
        Timber.e("brakeScreenSharing exception:$exception")
        chatComponent.showSystemMessage(
            ChatMessageSource.SystemInformation,
            textResourcesProvider.getText(ApplicationTextResourcesKey.InformationAboutStoppingScreenSharingDueToTechnicalReason)
        )
    }

    override fun handleUILockEvent(locked: Boolean) {
        super.handleUILockEvent(locked)
        Timber.w("handleUILockEvent locked: $locked")
        // Example: locked = true posts VISIBLE to the progress view and disables the send button;
        // locked = false posts GONE and re-enables it.
        binding.progress.post {
            binding.progress.visibility = if (locked) View.VISIBLE else View.GONE
        }
        demoChatView.setSendBtn(!locked)
    }

    override fun onAuthenticationSuccess() {
        Timber.d("onAuthenticationSuccess")
        chatComponent.showSystemMessage(
            ChatMessageSource.SystemInformation,
            textResourcesProvider.getText(ApplicationTextResourcesKey.AuthenticationMessageContentSuccess)
        )
    }

    override fun onAuthenticationError(status: IntegrationRequestStatus) {
        Timber.d("onAuthenticationError [IntegrationRequestStatus: $status]")
        chatComponent.showSystemMessage(
            ChatMessageSource.SystemInformation,
            textResourcesProvider.getText(ApplicationTextResourcesKey.AuthenticationMessageContentFail)
        )
    }

    override fun onAuthenticationLogin() {
        Timber.d("onAuthenticationLogin")
        // The selected credentials go to submitCurrentAuthenticationStep as one array.
        popupRenderingComponent.showMultiSelectPopup(
            this,
            { authenticationManager.submitCurrentAuthenticationStep(it) },
            { authenticationManager.cancelAuthentication() }
        )
    }

    override fun onAuthenticationPassword(isMasked: Boolean, mask: String?) {
        Timber.d("onAuthenticationPassword")
        popupRenderingComponent.showMultiChoicePopup(
            this,
            { authenticationManager.submitCurrentAuthenticationStep(it) },
            { authenticationManager.cancelAuthentication() }
        )
    }

    /**
     * SMS authorization uses a single-select popup, and its result or cancellation goes to
     * authorizationManager.
     */
    override fun onAuthorizationSms() {
        Timber.d("onAuthorizationSms")
        popupRenderingComponent.showSingleSelectPopup(
            this,
            { authorizationManager.submitCurrentAuthorizationStep(it) },
            { authorizationManager.cancelAuthorization() }
        )
    }

    override fun onAuthorizationSuccess() {
        Timber.d("onAuthorizationSuccess")
        chatComponent.showSystemMessage(
            ChatMessageSource.SystemInformation,
            textResourcesProvider.getText(ApplicationTextResourcesKey.OperationAuthorizationMessageContentSuccess)
        )
    }

    override fun onAuthorizationError(status: IntegrationRequestStatus) {
        Timber.d("onAuthorizationError [IntegrationRequestStatus: $status]")
        chatComponent.showSystemMessage(
            ChatMessageSource.SystemInformation,
            textResourcesProvider.getText(ApplicationTextResourcesKey.OperationAuthorizationMessageContentError)
        )
    }

    /**
     * Both the upload and download buttons open this one dialog under the tag "FilesDialog",
     * passing their dismiss callback into newInstance.
     */
    private fun showFilesDialog(callback: Function0<Unit>) {
        val fragmentManager = supportFragmentManager
        NewDemoFilesDialog.newInstance(callback)
            .show(fragmentManager, "FilesDialog")
    }

    override fun onUploadedFilesButtonClick(dismissCallback: Function0<Unit>) {
        showFilesDialog(dismissCallback)
    }

    override fun onDownloadedFilesButtonClick(dismissCallback: Function0<Unit>) {
        showFilesDialog(dismissCallback)
    }

    override fun showSessionExpiredPopup(messageCode: String) {
        popupRenderingComponent.showSessionExpiredPopup(this, messageCode)
    }

    protected override fun onScreenChanged(switchedTo: ScreenType) {
        super.onScreenChanged(switchedTo)
        // An overlay shows only on the VIDEO screen while its component is started, and visibility
        // is written only on a mismatch. Example: switching to CHAT with OLP started gives
        // olpVisible false; if mivoZaView is visible, the mismatch is true and it becomes GONE.
        val olpVisible = (switchedTo === ScreenType.VIDEO) && olpComponent.isStarted
        val olpVisibilityDoesntMatchTarget = (mivoZaView.visibility == View.VISIBLE) != olpVisible
        if (olpVisibilityDoesntMatchTarget) {
            mivoZaView.visibility = if (olpVisible) View.VISIBLE else View.GONE
        }
        val kycVisible = (switchedTo === ScreenType.VIDEO) && kycComponent.isStarted
        val kycVisibilityDoesntMatchTarget = (kycView.visibility == View.VISIBLE) != kycVisible
        if (kycVisibilityDoesntMatchTarget) {
            kycView.visibility = if (kycVisible) View.VISIBLE else View.GONE
        }
    }

    override fun stopScreenSharing(stopSourceEnum: ScreenSharingStopSourceEnum) {
        Timber.d("stopScreenSharing stopSource:$stopSourceEnum")
        // AGENT and SERVER both post the same system message; any other stop source posts nothing.
        when (stopSourceEnum) {
            ScreenSharingStopSourceEnum.AGENT -> chatComponent.showSystemMessage(
                ChatMessageSource.SystemInformation,
                textResourcesProvider.getText(ApplicationTextResourcesKey.InformationAboutAgentStoppingScreenSharingMobile)
            )
            ScreenSharingStopSourceEnum.SERVER -> chatComponent.showSystemMessage(
                ChatMessageSource.SystemInformation,
                textResourcesProvider.getText(ApplicationTextResourcesKey.InformationAboutAgentStoppingScreenSharingMobile)
            )
            else -> Unit
        }
    }

    override fun shotScreenSharing() {
        Timber.d("shotScreenSharing")
        // The screenshot of this activity goes into webRtcObject.localScreenshot. If taking it
        // throws, the exception is logged and the previous value stays, so the log below describes
        // whatever bitmap is held, or "[null bitmap]".
        try {
            val screenshot = Falcon.takeScreenshotBitmap(this)
            webRtcObject.localScreenshot = screenshot
        } catch (ex: Exception) {
            Timber.e(ex, "shotScreenSharing exception:${ex.message}")
        }
        val screenShotInfo = webRtcObject.localScreenshot?.describeBitmap() ?: "[null bitmap]"
        Timber.d("shotScreenSharing done. localScreenshot:${screenShotInfo}")
    }

    protected override fun showReconnectDialog() {
        Timber.w("showReconnectDialog")
        val title = textResourcesProvider.getText(ApplicationTextResourcesKey.MobileConversationChannelsReconnectingHeader)
        // The dialog is kept for hideReconnectDialog, and unlike the routing popup in
        // closePelvitor it gets no button callback.
        reconnectDialog = popupRenderingComponent.showSimpleDialog(
            this,
            textResourcesProvider.getText(ApplicationTextResourcesKey.MobileConversationChannelsReconnectingMessage),
            title,
            textResourcesProvider.getText(ApplicationTextResourcesKey.OkButtonCaption)
        )
    }

    protected override fun hideReconnectDialog() {
        Timber.w("hideReconnectDialog")
        // Does nothing if no reconnect dialog has been shown yet.
        reconnectDialog?.let { it.dismiss() }
    }

    protected override fun showErrorScreen(event: PelvitorErrorEvent) {
        // Closing the error popup finishes the activity through finishActivityWithoutService.
        popupRenderingComponent.showEventPopup(this, event) { finishActivityWithoutService() }
    }

    override fun showScreenSharingPermissionDialog() {
        super.showScreenSharingPermissionDialog()
        // The chat input is shown together with the permission dialog.
        demoChatView.showInput()
    }

    private fun checkUpgrade() {
        // A non-null pending type from popupRenderingComponent triggers the change popup, and
        // either answer also clears the notification with null.
        val interactionType = popupRenderingComponent.getCurrentInteractionType()
        if (interactionType != null) {
            popupRenderingComponent.showInteractionTypeChangePopup(
                this,
                interactionObject.interactionType,
                interactionType,
                {
                    acceptUpgradeProcess()
                    popupRenderingComponent.showInteractionTypeNotification(null)
                },
                {
                    declineUpgradeProcess()
                    popupRenderingComponent.showInteractionTypeNotification(null)
                }
            )
        }
        // The notification is also cleared when the session has not started or the user is not
        // authenticated, even if no popup was shown.
        if (!sessionProvider.isSessionStarted || !sessionProvider.isUserAuthenticated()) {
            popupRenderingComponent.showInteractionTypeNotification(null)
        }
    }
}
