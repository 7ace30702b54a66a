/*
 * Drives the controls of an audio call: render takes an AudioViewStateBase that must be a
 * DemoAudioViewState and pushes its flags into the microphone and speakerphone buttons, the
 * consultant avatar and its breathing animation, the consultant surfaces, the timer, the prompt
 * and the chat and file buttons. Dependencies are injected and the layout inflated in init.
 * onViewVisible then styles the buttons, fills the texts, configures the rm bar and attaches the
 * click listeners. Each button click goes through a small private handler to one presenter call
 * from the base class. Timer and consultant info callbacks are posted to the view's message queue
 * before they touch child views.
 */
package com.zennotor.vcc.android.view.audio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import app.di.init.InjectionHolder
import com.zennotor.libraries.roundedimageview.RoundedImageView
import com.zennotor.util.AvatarBitmaps
import com.zennotor.util.extensions.announceForAccessibility as announceAccessibility
import com.zennotor.util.extensions.bindView as d
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.activities.video.VideoConsultantSurfacesView
import com.zennotor.vcc.android.feature.interactionView.audio.AudioViewStateBase
import com.zennotor.vcc.android.feature.interactionView.audio.DemoAudioViewState
import com.zennotor.vcc.android.helpers.BitmapHelper
import com.zennotor.vcc.android.view.BreathLayout
import com.zennotor.vcc.android.webrtc.WebRtcController
import com.zennotor.vcc.android.widget.DemoRmBarView
import com.zennotor.vcc.android.widget.PelvitorRoundButton
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.IAccessibilityProvider
import com.zennotor.vcc.shared.configuration.IStyleProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import com.zennotor.vcc.shared.interaction.avatars.AvatarProvider
import injection.BaseAudioInteractionView
import javax.inject.Inject
import timber.log.Timber

/**
 * Demo audio interaction view
 */
class DemoAudioView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseAudioInteractionView(context, attrs, defStyle) {
    /**
     * Drops selection accessibility events
     */
    class AccessibilityFilter : View.AccessibilityDelegate() {
        /**
         * Installed on microphoneButton by setOnClickListeners; every event type except
         * TYPE_VIEW_SELECTED goes on to the default delegate unchanged, so the button's other
         * accessibility output keeps working.
         */
        override fun sendAccessibilityEventUnchecked(host: View, event: AccessibilityEvent) {
            // Returning without calling super discards the event entirely; toggleMicrophone makes
            // its own spoken announcement instead.
            if (event.eventType == AccessibilityEvent.TYPE_VIEW_SELECTED) {
                return
            }
            super.sendAccessibilityEventUnchecked(host, event)
        }
    }

    /**
     * Set by the inject call in init, like every other lateinit field below; reading any of them
     * before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var webRtcController: WebRtcController

    /**
     * [ITextResourcesProvider]
     */
    @Inject
    lateinit var textResourcesProvider: ITextResourcesProvider

    /**
     * [AvatarProvider]
     */
    @Inject
    lateinit var avatarProvider: AvatarProvider

    /**
     * [IStyleProvider]
     */
    @Inject
    lateinit var styleProvider: IStyleProvider

    /**
     * [IClientApplicationConfigurationProvider]
     */
    @Inject
    lateinit var clientApplicationConfigurationProvider: IClientApplicationConfigurationProvider

    /**
     * [IAccessibilityProvider]
     */
    @Inject
    lateinit var accessibilityProvider: IAccessibilityProvider

    private val breathLayout: BreathLayout by d(ViewIds.breathLayout)
    private val consultantSurfaces: VideoConsultantSurfacesView by d(ViewIds.consultantSurfaces)
    private val rmBar: DemoRmBarView by d(ViewIds.rmBar)
    private val consultantAvatar: RoundedImageView by d(ViewIds.consultantAvatar)
    private val connectionTimer: TextView by d(ViewIds.connectionTimer)
    private val prompt: TextView by d(ViewIds.prompt)
    private val microphoneButton: PelvitorRoundButton by d(ViewIds.microphoneButton)
    private val speakerphoneButton: PelvitorRoundButton by d(ViewIds.speakerphoneButton)
    private val chatButton: PelvitorRoundButton by d(ViewIds.chatButton)
    private val fileButton: PelvitorRoundButton by d(ViewIds.fileButton)
    private val endCallButton: PelvitorRoundButton by d(ViewIds.endCallButton)

    init {
        // Injection runs before anything else, so every lateinit provider is set before any method
        // of this view can read it.
        InjectionHolder.getUiComponent().inject(this)

        LayoutInflater.from(context).apply {
            // attachToRoot is true, so the inflated layout becomes children of this view and the
            // returned view is not needed.
            inflate(LayoutIds.audioInteractionLayoutId, this@DemoAudioView2, true)
        }
    }

    /**
     * Speakerphone button click listener
     */
    private fun onSpeakerphoneClick(view: DemoAudioView2, @Suppress("UNUSED_PARAMETER") v: View?) {
        // Each click handler passes this view explicitly and forwards the clicked view unchanged,
        // and the target method ignores it as well.
        view.toggleSpeakerphone(view, v)
    }

    /**
     * Microphone button click listener
     */
    private fun onMicrophoneClick(view: DemoAudioView2, @Suppress("UNUSED_PARAMETER") v: View?) {
        view.toggleMicrophone(view, v)
    }

    /**
     * Chat button click listener
     */
    private fun onChatClick(view: DemoAudioView2, @Suppress("UNUSED_PARAMETER") v: View?) {
        view.openChat(view, v)
    }

    /**
     * File button click listener
     */
    private fun onFileClick(view: DemoAudioView2, @Suppress("UNUSED_PARAMETER") v: View?) {
        view.openFiles(view, v)
    }

    /**
     * End call button click listener
     */
    private fun onEndCallClick(view: DemoAudioView2, @Suppress("UNUSED_PARAMETER") v: View?) {
        view.endCall(view, v)
    }

    /**
     * Updates rm bar info
     *
     * @param consultantName  Consultant name
     * @param consultantTitle Consultant title
     */
    private fun updateRmBarInfo(view: DemoAudioView2, consultantName: String, consultantTitle: String) {
        val rmBarView = view.rmBar
        // Info is hidden only when both strings are empty; if just one is empty, for example a
        // name with no title, showConsultantInfo still receives both.
        if (consultantName.isEmpty() && consultantTitle.isEmpty()) {
            rmBarView.hideConsultantInfo()
        } else {
            rmBarView.showConsultantInfo(consultantName, consultantTitle)
        }
    }

    /**
     * Updates connection timer label
     *
     * @param displayDuration Connection duration
     * @param timerSeconds    number of seconds for voiceover
     */
    private fun updateConnectionTimer(view: DemoAudioView2, displayDuration: String, timerSeconds: Long) {
        // The visible text is the caller's formatted string, while the content description is
        // built separately from the raw seconds so a screen reader hears plain numbers.
        view.connectionTimer.text = displayDuration
        val timerAccessibilityLabel: String = view.textResourcesProvider
            .getText(ApplicationTextResourcesKey.WcagMobileInteractionTimeDurationLabel)
        // Example: 125 seconds gives minutes 2 and seconds 5, so the description reads "label. 2 .
        // 5"; 45 seconds gives minutes 0 and the shorter form "label. 45".
        val displayTimerSeconds: Long = timerSeconds % 60
        val displayTimerMinutes: Long = timerSeconds / 60
        // The minutes part is left out whenever fewer than 60 seconds have passed, including zero,
        // which reads "label. 0".
        val speakerphoneButtonDescription = if (displayTimerMinutes > 0) {
            "$timerAccessibilityLabel. $displayTimerMinutes . $displayTimerSeconds"
        } else {
            "$timerAccessibilityLabel. $displayTimerSeconds"
        }
        view.connectionTimer.contentDescription = speakerphoneButtonDescription
    }

    /**
     * Toggle speakerphone
     */
    private fun toggleSpeakerphone(view: DemoAudioView2, @Suppress("UNUSED_PARAMETER") v: View?) {
        // presenter must be non-null or the !! throws NullPointerException; this method does not
        // change the button's selection, so the description is rebuilt from
        // speakerphoneButton.isSelected as it stands, and renderSpeakerphoneButton later sets the
        // selection from the view state.
        view.presenter!!.toggleSpeaker()
        view.updateSpeakerphoneDescription()
    }

    /**
     * Toggle microphone
     */
    private fun toggleMicrophone(view: DemoAudioView2, @Suppress("UNUSED_PARAMETER") v: View?) {
        // The description is set for the state the button is about to enter, before isSelected
        // flips. Example: selected true yields the description for false, then selection becomes
        // false.
        view.setMicrophoneContentDescription(!view.microphoneButton.isSelected)
        view.microphoneButton.isSelected = !view.microphoneButton.isSelected

        // Only switching the microphone off is announced; switching it on relies on the updated
        // description alone.
        if (!view.microphoneButton.isSelected) {
            view.microphoneButton.announceAccessibility(view.microphoneButton.contentDescription.toString(), false)
        }

        // The presenter is told after the button has changed locally; a later render overwrites
        // isSelected with the state's microphoneEnabled.
        view.presenter!!.toggleMicrophone()
    }

    /**
     * Open chat when user clicks chat button
     */
    private fun openChat(view: DemoAudioView2, @Suppress("UNUSED_PARAMETER") v: View?) {
        // A chat button click ends here and calls the presenter's onRecordingCancelled; a null
        // presenter makes the !! throw.
        view.presenter!!.onRecordingCancelled()
    }

    /**
     * Open files when user clicks files button
     */
    private fun openFiles(view: DemoAudioView2, @Suppress("UNUSED_PARAMETER") v: View?) {
        // A file button click ends here and calls the presenter's onRecordingError.
        view.presenter!!.onRecordingError()
    }

    /**
     * End the call
     */
    private fun endCall(view: DemoAudioView2, @Suppress("UNUSED_PARAMETER") v: View?) {
        // An end call button click ends here and calls the presenter's onRecordingStarted.
        view.presenter!!.onRecordingStarted()
    }

    /**
     * Update speakerphone content-description, based on whether or not speakers are enabled
     */
    private fun updateSpeakerphoneDescription() {
        // Called both after a speakerphone click and on every render, so the description follows
        // the button's selected flag at that moment.
        speakerphoneButton.contentDescription = accessibilityProvider.getSpeakerContentDescription(
                speakerphoneButton.isSelected
            )
    }

    /**
     * Show consultant video surface
     */
    private fun showConsultantSurfaces() {
        Timber.d("showSurfaces")
        // Runs on every onViewVisible; onViewHidden sets GONE, so the surfaces take no layout
        // space while the view is hidden.
        consultantSurfaces.visibility = View.VISIBLE

    }

    /**
     * Hide consultant video surface
     */
    private fun hideConsultantSurfaces() {
        Timber.d("hideSurfaces")
        consultantSurfaces.visibility = View.GONE
    }

    /**
     * Shows avatar breathing animation
     */
    private fun showAvatarBreathing() {
        // Mode and animate flag are set before start so the animation starts with them applied.
        breathLayout.setMode(BreathLayout.BreatheMode.AVATAR)
        breathLayout.setAnimate(true)
        breathLayout.start()
    }

    /**
     * Hides avatar breathing animation
     */
    private fun hideAvatarBreathing() {
        // renderAvatarState calls this whenever the consultant host view is visible, on every such
        // render.
        breathLayout.stop()
    }

    /**
     * Render [chatButton] based on given view state
     *
     * @param demoAudioViewState Current view state
     */
    private fun renderChatButton(demoAudioViewState: DemoAudioViewState) {
        val chatAccessibilityLabel: String = textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileChatButtonLabel)
        // Visibility comes from client configuration, not from the view state, and the
        // notification label below is set even while the button is hidden.
        chatButton.visibility =
            if (clientApplicationConfigurationProvider.isClientChatHidden()) View.GONE else View.VISIBLE
        chatButton.setNotificationLabel(
            demoAudioViewState.newChatMessage,
            chatAccessibilityLabel,
            textResourcesProvider
        )
    }

    /**
     * Render [connectionTimer] based on given view state
     *
     * @param demoAudioViewState Current view state
     */
    private fun renderConnectionTimer(demoAudioViewState: DemoAudioViewState) {
        // The timer, the prompt and the avatar are all hidden by the same
        // consultantHostViewVisible flag, so they appear and disappear together.
        connectionTimer.visibility =
            if (demoAudioViewState.consultantHostViewVisible) View.GONE else View.VISIBLE
    }

    /**
     * Render [consultantAvatar] based on given view state
     *
     * @param demoAudioViewState Current view state
     */
    private fun renderConsultantAvatar(demoAudioViewState: DemoAudioViewState) {
        // The avatar bitmap is requested from avatarHostData on every render, even while the
        // avatar is hidden.
        consultantAvatar.setImageBitmap(
            AvatarBitmaps.getAvatar(
                context, demoAudioViewState.avatarHostData,
                BitmapHelper.BitmapScaleType.ConsultantAvatar
            )
        )
    }

    /**
     * Render [consultantSurfaces] based on given view state
     *
     * @param demoAudioViewState Current view state
     */
    private fun renderConsultantSurfaces(demoAudioViewState: DemoAudioViewState) {
        // Guest visibility and guest screen sharing go here; renderAvatarState makes the host-side
        // call with a different first argument.
        consultantSurfaces.validateConsultantView("aII",
            demoAudioViewState.consultantGuestViewVisible,
            demoAudioViewState.guestScreenSharingActive)
    }

    /**
     * Render [consultantAvatar], [consultantSurfaces] and their state based on given view state
     *
     * @param demoAudioViewState Current view state
     */
    private fun renderAvatarState(demoAudioViewState: DemoAudioViewState) {
        // consultantHostViewVisible true hides the avatar and stops breathing; false shows it and
        // calls showAvatarBreathing again on every render.
        consultantAvatar.visibility =
            if (demoAudioViewState.consultantHostViewVisible) View.GONE else View.VISIBLE
        if (!demoAudioViewState.consultantHostViewVisible) {
            showAvatarBreathing()
        } else {
            hideAvatarBreathing()
        }

        consultantSurfaces.validateConsultantView("a",
            demoAudioViewState.consultantHostViewVisible,
            demoAudioViewState.hostScreenSharingActive)
    }

    /**
     * Render [fileButton] based on given view state
     *
     * @param demoAudioViewState Current view state
     */
    private fun renderFileButton(demoAudioViewState: DemoAudioViewState) {
        val fileAccessibilityLabel: String = textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileFilesButtonLabel)
        fileButton.visibility =
            if (clientApplicationConfigurationProvider.isClientFileManagerHidden()) View.GONE else View.VISIBLE
        // The notification is shown when either a new file arrived or an upload request is
        // pending.
        fileButton.setNotificationLabel(
            demoAudioViewState.newFileInfoReceived ||
                    demoAudioViewState.uploadRequestNotification,
            fileAccessibilityLabel,
            textResourcesProvider
        )
    }

    /**
     * Render [microphoneButton] based on given view state
     *
     * @param demoAudioViewState Current view state
     */
    private fun renderMicrophoneButton(demoAudioViewState: DemoAudioViewState) {
        // Selection and description both come from microphoneEnabled, so any local flip made in
        // toggleMicrophone is replaced here.
        microphoneButton.isSelected = demoAudioViewState.microphoneEnabled
        setMicrophoneContentDescription(demoAudioViewState.microphoneEnabled)
    }

    /**
     * Render [prompt] based on given view state
     *
     * @param demoAudioViewState Current view state
     */
    private fun renderPrompt(demoAudioViewState: DemoAudioViewState) {
        prompt.visibility =
        if (demoAudioViewState.consultantHostViewVisible) View.GONE else View.VISIBLE
    }

    /**
     * Render [speakerphoneButton] based on given view state
     *
     * @param demoAudioViewState Current view state
     */
    private fun renderSpeakerphoneButton(demoAudioViewState: DemoAudioViewState) {
        // The comparison must run before the assignment, or a change could never be seen. Example:
        // button selected and state disabled gives a change and an announcement; button unselected
        // and state disabled gives neither.
        val speakerStateChanged = speakerphoneButton.isSelected != demoAudioViewState.speakerphoneEnabled
        speakerphoneButton.isSelected = demoAudioViewState.speakerphoneEnabled
        updateSpeakerphoneDescription()

        if (speakerStateChanged && !demoAudioViewState.speakerphoneEnabled) {
            // Only a switch to disabled is announced, and only once per change, since the next
            // render with the same state finds no difference.
            speakerphoneButton.announceAccessibility(speakerphoneButton.contentDescription.toString(), false)
        }
    }

    /**
     * Set microphone on/off button content description
     * @param isMicrophoneSelected
     */
    private fun setMicrophoneContentDescription(isMicrophoneSelected : Boolean){
        // toggleMicrophone and renderMicrophoneButton both build the description through here from
        // the accessibility provider.
        microphoneButton!!.contentDescription = accessibilityProvider.getMicrophoneContentDescription(isMicrophoneSelected)
    }

    /**
     * The cast throws ClassCastException if any other AudioViewStateBase subtype is passed in.
     */
    override fun render(fromState: AudioViewStateBase) {
        // cast view state to DemoAudioViewState
        val demoAudioViewState = fromState as DemoAudioViewState

        // The render steps write to separate views, except renderAvatarState and
        // renderConsultantSurfaces, which both call validateConsultantView, host first and then
        // guest.
        renderMicrophoneButton(demoAudioViewState)
        renderAvatarState(demoAudioViewState)
        renderConsultantSurfaces(demoAudioViewState)
        renderConnectionTimer(demoAudioViewState)

        renderPrompt(demoAudioViewState)
        renderSpeakerphoneButton(demoAudioViewState)
        renderConsultantAvatar(demoAudioViewState)

        renderChatButton(demoAudioViewState)
        renderFileButton(demoAudioViewState)

    }

    override fun onChangeConsultantInfo(consultantName: String, consultantTitle: String) {
        // post queues the update on the view's UI message queue, so the rm bar is changed on the
        // main thread whichever thread calls this.
        post { updateRmBarInfo(this, consultantName, consultantTitle) }
    }

    override fun onViewHidden() {
        Timber.d("onViewHidden")
        // super runs before the surfaces are hidden, the reverse of onViewVisible, where super
        // runs last.
        super.onViewHidden()
        hideConsultantSurfaces()
    }

    override fun onViewVisible() {
        Timber.d("onViewVisible")
        // The announcement is made first, before styling, texts and listeners are applied.
        rmBar.announceAccessibility(textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileAgentActiveInteractionViewLabel))
        applyButtonStyling()
        showConsultantSurfaces()

        // set audio prompt label
        prompt.text = textResourcesProvider.getText(ApplicationTextResourcesKey.ConversationAudioHeader)

        // set rm bar
        rmBar.apply {
            // The rm bar is reconfigured on every visibility change: no avatar, no back button,
            // consultant colors and no logo.
            avatarEnabled = false
            setBackButtonVisible(false)
            applyConsultantColors()
            hideLbLogo()
        }

        // Listeners are attached on each call; setOnClickListener replaces the previous listener,
        // so repeated visibility does not stack handlers.
        setOnClickListeners()

        // super is called only after every child has been styled, filled and wired.
        super.onViewVisible()
    }

    /**
     * set on click listeners to buttons
     */
    private fun setOnClickListeners() {
        speakerphoneButton.setOnClickListener { v: View? ->
            onSpeakerphoneClick(this,
                v
            )
        }
        microphoneButton.setOnClickListener { v: View? ->
            onMicrophoneClick(this,
                v
            )
        }
        // A new filter replaces the button's delegate each time this runs, so selection events for
        // the microphone button are always dropped.
        microphoneButton.setAccessibilityDelegate(AccessibilityFilter())
        chatButton.setOnClickListener { v: View? ->
            onChatClick(this,
                v
            )
        }
        fileButton.setOnClickListener { v: View? ->
            onFileClick(this,
                v
            )
        }
        endCallButton.setOnClickListener { v: View? ->
            onEndCallClick(this,
                v
            )
        }
    }

    /**
     * Apply color and gradient background for the buttons
     *
     */
    fun applyButtonStyling() {
        // The microphone, speakerphone, chat and file buttons all get the same active and inactive
        // client gradients; only the end call button gets the single call gradient below.
        styleProvider!!.setButtonActiveInactiveGradientBackground(
            microphoneButton,
            styleProvider!!.fastCustomizationConfig.buttonBackground.clientActiveButtonBackgroundGradient,
            styleProvider!!.fastCustomizationConfig.buttonBackground.clientInactiveButtonBackgroundGradient
        )

        styleProvider!!.setButtonActiveInactiveGradientBackground(
            speakerphoneButton,
            styleProvider!!.fastCustomizationConfig.buttonBackground.clientActiveButtonBackgroundGradient,
            styleProvider!!.fastCustomizationConfig.buttonBackground.clientInactiveButtonBackgroundGradient
        )

        styleProvider!!.setButtonActiveInactiveGradientBackground(
            chatButton,
            styleProvider!!.fastCustomizationConfig.buttonBackground.clientActiveButtonBackgroundGradient,
            styleProvider!!.fastCustomizationConfig.buttonBackground.clientInactiveButtonBackgroundGradient
        )

        styleProvider!!.setButtonActiveInactiveGradientBackground(
            fileButton,
            styleProvider!!.fastCustomizationConfig.buttonBackground.clientActiveButtonBackgroundGradient,
            styleProvider!!.fastCustomizationConfig.buttonBackground.clientInactiveButtonBackgroundGradient
        )

        styleProvider!!.setButtonGradientBackground(
            endCallButton,
            styleProvider!!.fastCustomizationConfig.buttonBackground.clientCallButtonBackgroundGradient
        )
        // The end call icon gets its own color, separate from the popup font color used by the
        // chat and file icons.
        styleProvider!!.setImageViewColor(endCallButton, styleProvider!!.fastCustomizationConfig.clientCallButtonIconColor)

        // set button icon color
        styleProvider!!.setButtonIconColor(
            microphoneButton,
            styleProvider!!.fastCustomizationConfig.clientActiveDeviceFontColor,
            styleProvider!!.fastCustomizationConfig.clientPopupFontColor
        )

        // Only microphone and speakerphone get a two-color icon setting, active device color plus
        // popup color; chat and file get one tint each.
        styleProvider!!.setButtonIconColor(
            speakerphoneButton,
            styleProvider!!.fastCustomizationConfig.clientActiveDeviceFontColor,
            styleProvider!!.fastCustomizationConfig.clientPopupFontColor
        )

        // set imageview tint color
        styleProvider!!.setImageViewColor(chatButton, styleProvider!!.fastCustomizationConfig.clientPopupFontColor)

        styleProvider!!.setImageViewColor(fileButton, styleProvider!!.fastCustomizationConfig.clientPopupFontColor)

        // set font color
        styleProvider!!.setTextViewTextColor(connectionTimer, styleProvider!!.fastCustomizationConfig.clientFontColor)
        styleProvider!!.setTextViewTextColor(prompt, styleProvider!!.fastCustomizationConfig.clientFontColor)

        // set notification circle colors
        chatButton.setNotificationColor(styleProvider!!.getColor(styleProvider!!.fastCustomizationConfig.messageNotificationColor))

        // Both notification dots use messageNotificationColor, resolved through
        // styleProvider.getColor.
        fileButton.setNotificationColor(styleProvider!!.getColor(styleProvider!!.fastCustomizationConfig.messageNotificationColor))

        // These three labels don't depend on state and are set here; microphone and speakerphone
        // descriptions are set by render and the click handlers.
        fileButton.contentDescription = textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileFilesButtonLabel)
        endCallButton.contentDescription = textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileInteractionEndButtonLabel)
        chatButton.contentDescription = textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileChatButtonLabel)
    }

    override fun onDurationChanged(formatted: String, seconds: Long) {
        // Posted like onChangeConsultantInfo; each call replaces both the timer text and its
        // content description.
        post { updateConnectionTimer(this, formatted, seconds) }
    }

}
