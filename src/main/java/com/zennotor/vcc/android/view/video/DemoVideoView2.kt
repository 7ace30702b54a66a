/*
 * Drives a video-call screen that reacts to presenter-supplied state: dependencies are injected
 * and the layout is inflated in init, and onViewVisible styles the controls, shows the surfaces
 * and wires the click handlers. After that, each render call casts the state to DemoVideoViewState
 * and updates the buttons, avatar, surfaces, timer and prompt one by one. The client surfaces can
 * switch between a small inset and a full-container layout: maximizing saves a ConstraintSet
 * snapshot of the container and minimizing restores it, with clientSurfacesMaximized tracking
 * which layout is applied. Timer and consultant-info updates are posted to the view's message
 * queue rather than applied directly.
 */
package com.zennotor.vcc.android.view.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.zennotor.libraries.roundedimageview.RoundedImageView
import com.zennotor.util.AvatarBitmaps
import com.zennotor.util.extensions.announceForAccessibility as announceAccessibilityText
import com.zennotor.util.extensions.findRequiredView
import com.zennotor.util.extensions.getDimension2 as getDimension
import com.zennotor.util.extensions.setClickAction
import com.zennotor.vcc.android.DimenResources
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.activities.video.VideoClientSurfacesView
import com.zennotor.vcc.android.activities.video.VideoConsultantSurfacesView
import com.zennotor.vcc.android.feature.interactionView.video.AvatarType
import com.zennotor.vcc.android.feature.interactionView.video.DemoVideoViewState
import com.zennotor.vcc.android.feature.interactionView.video.VideoState
import com.zennotor.vcc.android.feature.screensharing.ScreenSharingComponent as ScreenSharingManager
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
import com.zennotor.vcc.shared.interaction.avatars.AvatarData
import com.zennotor.vcc.shared.interaction.avatars.AvatarProvider
import app.di.init.InjectionHolder
import javax.inject.Inject
import timber.log.Timber

/**
 * Every click handler updates local accessibility text at most and then forwards to the inherited
 * presenter, so call-state changes come back through render.
 */
class DemoVideoView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractVideoLayout(context, attrs, defStyleAttr) {

    /**
     * Each injected field is filled by the inject call in init; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var webRtcController: WebRtcController

    @Inject
    lateinit var textResourcesProvider: ITextResourcesProvider

    @Inject
    lateinit var avatarProvider: AvatarProvider

    @Inject
    lateinit var styleProvider: IStyleProvider

    @Inject
    lateinit var screeSharingComponent: ScreenSharingManager

    @Inject
    lateinit var clientApplicationConfigurationProvider: IClientApplicationConfigurationProvider

    @Inject
    lateinit var accessibilityProvider: IAccessibilityProvider
    /**
     * Child views are resolved by id from the layout that init inflates into this view.
     */
    private val rmBar: DemoRmBarView by findRequiredView(ViewIds.rmBar)
    private val breathLayout: BreathLayout by findRequiredView(ViewIds.breathLayout)
    private val consultantAvatar: RoundedImageView by findRequiredView(ViewIds.consultantAvatar)
    private val consultantSurfaces: VideoConsultantSurfacesView by findRequiredView(ViewIds.consultantSurfaces)
    private val clientSurfaces: VideoClientSurfacesView by findRequiredView(ViewIds.clientSurfaces)
    private val microphoneButton: PelvitorRoundButton by findRequiredView(ViewIds.microphoneButton)
    private val cameraButton: PelvitorRoundButton by findRequiredView(ViewIds.cameraButton)
    private val fileButton: PelvitorRoundButton by findRequiredView(ViewIds.fileButton)
    private val chatButton: PelvitorRoundButton by findRequiredView(ViewIds.chatButton)
    private val endCallButton: PelvitorRoundButton by findRequiredView(ViewIds.endCallButton)
    private val clientCameraChangeButton: ImageView by findRequiredView(ViewIds.clientCameraChangeButton)
    private val videoContainer: ConstraintLayout by findRequiredView(ViewIds.videoContainer)
    private val connectionTimer: TextView by findRequiredView(ViewIds.connectionTimer)
    private val prompt: TextView by findRequiredView(ViewIds.prompt)
    /**
     * Holds the container's constraints as they were just before maximizing, so that minimizing
     * can put them back.
     */
    private val constraints: ConstraintSet = ConstraintSet()
    /**
     * True only after maximizeClientSurfaces has actually run, which can be up to a second after
     * render requested it.
     */
    private var clientSurfacesMaximized = false

    /**
     * Shows or hides the controls and the consultant surfaces together. Showing ignores the chat
     * and file hidden flags and the camera state; the next render applies those again.
     */
    private fun setControlsVisible(enable: Boolean) {
        rmBar.visibility = if (enable) View.VISIBLE else View.GONE
        clientCameraChangeButton.visibility = if (enable) View.VISIBLE else View.GONE
        breathLayout.visibility = if (enable) View.VISIBLE else View.GONE
        cameraButton.visibility = if (enable) View.VISIBLE else View.GONE
        microphoneButton.visibility = if (enable) View.VISIBLE else View.GONE
        chatButton.visibility = if (enable) View.VISIBLE else View.GONE
        fileButton.visibility = if (enable) View.VISIBLE else View.GONE
        endCallButton.visibility = if (enable) View.VISIBLE else View.GONE
        consultantSurfaces.visibility = if (enable) View.VISIBLE else View.GONE
    }

    /**
     * Called from onViewHidden; showSurfaces undoes it on the next onViewVisible.
     */
    private fun hideSurfaces() {
        Timber.d("hideSurfaces")
        consultantSurfaces.visibility = View.GONE
        clientSurfaces.visibility = View.GONE
    }

    /**
     * The ratio is read from the current on-screen size before any change. For example, a 360 by
     * 640 inset gives "360:640".
     */
    private fun maximizeClientSurfaces() {
        val ratio = clientSurfaces.width.toString() + ":" + clientSurfaces.height
        // The snapshot must be taken before cs is applied, or minimizing would restore the
        // maximized layout.
        constraints.clone(videoContainer)

        Timber.d("validateMaximizedState: maximizing client surfaces view, ratio: $ratio")
        setControlsVisible(false)
        // Starts from the current layout and pins all four edges of the client surfaces to the
        // parent, so the view fills the container.
        val cs = ConstraintSet()
        cs.clone(videoContainer)
        cs.connect(clientSurfaces.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        cs.connect(clientSurfaces.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        cs.connect(clientSurfaces.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        cs.connect(clientSurfaces.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        // The aspect ratio is kept only when WebRTC is unavailable; otherwise the view stretches
        // to the parent's full bounds.
        if (!webRtcController.isWebRtcAvailable()) {
            cs.setDimensionRatio(clientSurfaces.id, ratio)
        }
        cs.applyTo(videoContainer)
        // zero size lets the constraints define the view's bounds
        setClientSurfacesLayout(0, 0, 0)
        clientSurfacesMaximized = true
    }

    /**
     * Only reached when clientSurfacesMaximized is true, so the snapshot in constraints has always
     * been taken by then.
     */
    private fun minimizeClientSurfaces() {
        Timber.d("validateMaximizedState: minimizing client surfaces view")
        setControlsVisible(true)
        constraints.applyTo(videoContainer)
        // Dimension resources are converted to whole pixels by truncation, and the same margin is
        // used on all four sides.
        setClientSurfacesLayout(
            getDimension(DimenResources.minimizedWidth).toInt(),
            getDimension(DimenResources.minimizedHeight).toInt(),
            getDimension(DimenResources.minimizedMargin).toInt()
        )
        clientSurfacesMaximized = false
    }

    /**
     * Edits the existing ConstraintLayout params and assigns them back so the view lays itself out
     * again; the cast fails if the parent is not a ConstraintLayout.
     */
    private fun setClientSurfacesLayout(width: Int, height: Int, margin: Int) {
        val params = clientSurfaces
            .layoutParams as ConstraintLayout.LayoutParams
        params.height = height
        params.width = width
        params.setMargins(margin, margin, margin, margin)
        clientSurfaces.layoutParams = params
    }

    /**
     * Sets the shared avatar size in BitmapHelper before requesting the bitmap with the consultant
     * scale type, on every call. The result is drawn as an oval.
     */
    private fun setAvatarImage(avatarView: RoundedImageView, avatarData: AvatarData?) {
        BitmapHelper.setAvatarSize(resources.getDimensionPixelSize(DimenResources.consultantAvatarSize))
        avatarView.setImageBitmap(
            AvatarBitmaps.getAvatar(
                context, avatarData,
                BitmapHelper.BitmapScaleType.ConsultantAvatar))
        avatarView.setOval(true)
    }

    /**
     * The microphone, file, camera and chat buttons share one pair of active and inactive
     * gradients. The end-call button gets its own gradient and icon colour. Camera and microphone
     * descriptions depend on state, so render sets them rather than this method.
     */
    private fun applyStyle() {
        styleProvider.run {
            setButtonActiveInactiveGradientBackground(
                microphoneButton,
                fastCustomizationConfig.buttonBackground.clientActiveButtonBackgroundGradient,
                fastCustomizationConfig.buttonBackground.clientInactiveButtonBackgroundGradient
            )
            setButtonActiveInactiveGradientBackground(
                fileButton,
                fastCustomizationConfig.buttonBackground.clientActiveButtonBackgroundGradient,
                fastCustomizationConfig.buttonBackground.clientInactiveButtonBackgroundGradient
            )
            setButtonActiveInactiveGradientBackground(
                cameraButton,
                fastCustomizationConfig.buttonBackground.clientActiveButtonBackgroundGradient,
                fastCustomizationConfig.buttonBackground.clientInactiveButtonBackgroundGradient
            )
            setButtonActiveInactiveGradientBackground(
                chatButton,
                fastCustomizationConfig.buttonBackground.clientActiveButtonBackgroundGradient,
                fastCustomizationConfig.buttonBackground.clientInactiveButtonBackgroundGradient
            )
            setButtonGradientBackground(
                endCallButton,
                fastCustomizationConfig.buttonBackground.clientCallButtonBackgroundGradient
            )
            setImageViewColor(
                endCallButton,
                fastCustomizationConfig.clientCallButtonIconColor
            )
            setButtonIconColor(
                microphoneButton,
                fastCustomizationConfig.clientActiveDeviceFontColor,
                fastCustomizationConfig.clientPopupFontColor
            )
            setButtonIconColor(
                cameraButton,
                fastCustomizationConfig.clientActiveDeviceFontColor,
                fastCustomizationConfig.clientPopupFontColor
            )
            setTextViewTextColor(connectionTimer, fastCustomizationConfig.clientFontColor)
            setTextViewTextColor(prompt, fastCustomizationConfig.clientFontColor)
            setImageViewColor(chatButton, fastCustomizationConfig.clientPopupFontColor)
            setImageViewColor(fileButton, fastCustomizationConfig.clientPopupFontColor)
            // Chat and file buttons use the same notification colour, converted through the style
            // provider's getColor.
            chatButton.setNotificationColor(
                getColor(fastCustomizationConfig.messageNotificationColor))
            fileButton.setNotificationColor(
                getColor(fastCustomizationConfig.messageNotificationColor))
            fileButton.contentDescription =
                textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileFilesButtonLabel)
            endCallButton.contentDescription =
                textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileInteractionEndButtonLabel)
            chatButton.contentDescription =
                textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileChatButtonLabel)

        }

    }

    /**
     * Counterpart of hideSurfaces, called from onViewVisible.
     */
    private fun showSurfaces() {
        Timber.d("showSurfaces")
        consultantSurfaces.visibility = View.VISIBLE
        clientSurfaces.visibility = View.VISIBLE
    }

    /**
     * The breathing layout runs in avatar mode with animation on. renderConsultantAvatar calls
     * this on every render while the host view is hidden.
     */
    private fun startBreathing() {
        breathLayout.apply {
            setMode(BreathLayout.BreatheMode.AVATAR)
            setAnimate(true)
            start()
        }
    }

    private fun stopBreathing() = breathLayout.stop()

    /**
     * The button is selected while the camera is on and disabled while camera start is blocked.
     * Its spoken description follows the selected state.
     */
    private fun renderCameraState(viewState: VideoState) {
        cameraButton.isSelected = viewState.isCameraEnabled()
        cameraButton.isEnabled = !viewState.isCameraStartingBlocked()
        setCameraContentDescription(viewState.isCameraEnabled())
    }

    /**
     * The camera-switch control only appears while the client camera is on.
     */
    private fun renderClientCameraChangeButton(viewState: VideoState) {
        clientCameraChangeButton.visibility = if (viewState.isCameraEnabled()) VISIBLE else GONE
    }

    /**
     * Visibility comes from static configuration, not from the view state; the badge shows when
     * the state reports a new chat message.
     */
    private fun renderChatButton(viewState: DemoVideoViewState) {
        val textResources = textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileChatButtonLabel)
        chatButton.visibility =
            if (clientApplicationConfigurationProvider.isClientChatHidden) GONE else VISIBLE
        chatButton.setNotificationLabel(
            show = viewState.isNewChatMessage(),
            textResources,
            textResourcesProvider
        )
    }

    /**
     * Passes only whether the camera is on; the surfaces view decides how to display itself.
     */
    private fun renderClientSurfaces(viewState: VideoState) {
        clientSurfaces.validateClientView(viewState.isCameraEnabled())
    }

    /**
     * The timer and the prompt share one rule: they are hidden whenever the consultant host view
     * is visible.
     */
    private fun renderConnectionTimer(viewState: DemoVideoViewState) {
        connectionTimer.visibility = if (viewState.isConsultantHostViewVisible()) View.GONE else View.VISIBLE
    }

    /**
     * Passes the guest view's visibility and guest screen-sharing flags, tagged with the literal
     * as given.
     */
    private fun renderConsultantSurfaces(viewState: VideoState) {
        consultantSurfaces.validateConsultantView("aII", viewState.isConsultantGuestViewVisible(), viewState.isGuestScreenSharingActive())
    }

    private fun renderConsultantAvatar(viewState: VideoState) {
        // The breathing animation runs only while the avatar is visible and is stopped whenever
        // the consultant host view is visible.
        consultantAvatar.visibility =
            if (viewState.isConsultantHostViewVisible()) View.GONE else View.VISIBLE
        if (!viewState.isConsultantHostViewVisible()) {
            startBreathing()
        } else {
            stopBreathing()
        }
        // Same call as for the guest view, but with the host flags and a different literal tag.
        consultantSurfaces.validateConsultantView("a", viewState.isConsultantHostViewVisible(), viewState.isHostScreenSharingActive())
    }

    /**
     * The badge shows for either a newly received file or an upload request; visibility comes from
     * configuration.
     */
    private fun renderFileButton(viewState: DemoVideoViewState) {
        val textResources = textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileFilesButtonLabel)
        fileButton.visibility =
            if (clientApplicationConfigurationProvider.isClientFileManagerHidden) GONE else VISIBLE
        fileButton.setNotificationLabel(
            show = viewState.isNewFileInfoReceived() || viewState.isUploadRequestNotification(),
            textResources,
            textResourcesProvider
        )
    }

    /**
     * Acts only when the flag and the requested state disagree. Maximizing is deferred by 1000 ms
     * through postDelayed, while minimizing happens at once. For example, flag false with preview
     * maximized schedules a maximize, and flag true with preview not maximized minimizes now.
     */
    private fun renderMaximizedState(viewState: VideoState) {
        Timber.d("validateMaximizedState, clientSurfacesMaximized: ${clientSurfacesMaximized}, view state previewMaximize: ${viewState.isPreviewMaximized()}")
        if (!clientSurfacesMaximized && viewState.isPreviewMaximized()) {
            postDelayed({ maximizeClientSurfaces() }, 1000)
        } else if (clientSurfacesMaximized && !viewState.isPreviewMaximized()) {
            minimizeClientSurfaces()
        }
    }

    /**
     * Unlike the camera, the microphone button is never disabled here; only its selected state and
     * description change.
     */
    private fun renderMicrophoneState(viewState: VideoState) {
        microphoneButton.isSelected = viewState.isMicrophoneEnabled()
        setMicrophoneContentDescription(viewState.isMicrophoneEnabled())
    }

    private fun renderPrompt(viewState: DemoVideoViewState) {
        prompt.visibility = if (viewState.isConsultantHostViewVisible()) View.GONE else View.VISIBLE
    }

    /**
     * Descriptions are supplied by the accessibility provider for the given selected state.
     */
    private fun setCameraContentDescription(isCameraSelected: Boolean) {
        cameraButton.contentDescription = accessibilityProvider.getCameraContentDescription(isCameraSelected)
    }

    private fun setMicrophoneContentDescription(isMicrophoneSelected: Boolean) {
        microphoneButton.contentDescription = accessibilityProvider.getMicrophoneContentDescription(isMicrophoneSelected)
    }

    /**
     * Runs on every onViewVisible; setOnClickListener replaces earlier listeners, so handlers do
     * not pile up.
     */
    private fun setOnClickListeners() {
        cameraButton.setOnClickListener { view ->
            toggleCamera(this, view)
        }
        fileButton.setOnClickListener { view ->
            onFileClicked(this, view)
        }
        endCallButton.setOnClickListener { view ->
            onEndCallClicked(this, view)
        }
        // The filter stops the selection event that toggling isSelected would produce, so screen
        // readers do not announce it separately. It is attached only to this button.
        microphoneButton.run {
            accessibilityDelegate = SelectionEventFilter()
            // The qualified this is needed because, inside run, plain this is the button.
            setOnClickListener { view ->
                onMicrophoneClicked(this@DemoVideoView2, view)
            }
        }
        clientCameraChangeButton.setOnClickListener { view ->
            onClientCameraChangeClicked(this, view)
        }
        // The back-button callback forwards to presenter.onSpeakerphoneToggled, under that name.
        rmBar.setOnBackButtonClickListener {
            presenter.onSpeakerphoneToggled()
        }
        // The chat button uses the setClickAction extension rather than a plain listener.
        chatButton.setClickAction { presenter.onRecordingCancelled() }
    }

    /**
     * The cast throws ClassCastException for any other VideoState type; after it, the smart cast
     * lets the DemoVideoViewState-only renderers take the same variable.
     */
    override fun render(viewState: VideoState) {
        viewState as DemoVideoViewState
        renderMicrophoneState(viewState)
        renderConsultantAvatar(viewState)
        renderConsultantSurfaces(viewState)
        renderClientSurfaces(viewState)
        // Runs after the surfaces have been validated, so a maximize uses the client surfaces'
        // current size for its ratio.
        renderMaximizedState(viewState)
        renderChatButton(viewState)
        renderFileButton(viewState)
        renderCameraState(viewState)
        renderClientCameraChangeButton(viewState)
        renderConnectionTimer(viewState)
        renderPrompt(viewState)
    }

    /**
     * Only host avatars are drawn; every other avatar type is ignored.
     */
    override fun showAvatar(avatarType: AvatarType, avatarData: AvatarData) {
        when (avatarType) {
            AvatarType.HOST -> setAvatarImage(consultantAvatar, avatarData)
            else -> {}
        }
    }

    /**
     * Posting defers the update to the UI thread's message queue instead of changing the bar
     * immediately.
     */
    override fun onChangeConsultantInfo(name: String, title: String) {
        post { showConsultantInfo(this, name, title) }

    }

    /**
     * Parent handling runs first and then the surfaces are hidden.
     */
    override fun onViewHidden() {
        Timber.d("onViewHidden")
        super.onViewHidden()
        hideSurfaces()
    }

    /**
     * Setup runs on each visibility change: announce, style, surfaces, prompt, bar, listeners,
     * avatar, then the parent's handling last.
     */
    override fun onViewVisible() {
        Timber.d("onViewVisible")
        rmBar.announceAccessibilityText(
            textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileAgentActiveInteractionViewLabel)
        )

        applyStyle()
        showSurfaces()
        promptText()

        // The bar is set to show no avatar or back button, uses consultant colours without the
        // logo, and takes the client background colour.
        rmBar.apply {
            avatarEnabled = false
            setBackButtonVisible(false)
            applyConsultantColors()
            hideLbLogo()
            setBackgroundColor(styleProvider.fastCustomizationConfig.clientBackgroundColor)
        }
        setOnClickListeners()
        // Draws the host avatar only when the provider reports one and it is non-null.
        if (avatarProvider.isConsultantHostAvatarAvailable) {
            avatarProvider.consultantHostAvatar?.let { avatarData ->
                setAvatarImage(consultantAvatar, avatarData)
            }
        }
        clientCameraChangeButton.contentDescription = textResourcesProvider.getText(
            ApplicationTextResourcesKey.WcagMobileCameraChangeButtonHint
        )
        super.onViewVisible()
    }

    /**
     * The prompt text is set once per onViewVisible; renderPrompt only toggles its visibility.
     */
    private fun promptText() {
        prompt.text = textResourcesProvider.getText(ApplicationTextResourcesKey.ConversationAudioHeader)
    }

    /**
     * Posted to the UI thread's queue, like onChangeConsultantInfo.
     */
    override fun updateDuration(duration: String, seconds: Long) {
        post { updateConnectionTime(this, duration, seconds) }
    }

    /**
     * Shows the info when either field is non-empty; two empty strings hide it.
     */
    private fun showConsultantInfo(self: DemoVideoView2, name: String, title: String) {
        when {
            name.isNotEmpty() || title.isNotEmpty() -> self.rmBar.showConsultantInfo(name, title)
            else -> self.rmBar.hideConsultantInfo()
        }
    }

    /**
     * The visible text is the supplied duration string, while the spoken description is built from
     * seconds. For example, 125 seconds gives minutes 2 and seconds 5, so the label gets ". 2 . 5"
     * appended. 42 seconds gives only ". 42", because the minute part is dropped when it is zero.
     */
    private fun updateConnectionTime(self: DemoVideoView2, duration: String, seconds: Long) {
        self.connectionTimer.text = duration

        val min = seconds / 60
        val sec = seconds % 60
        var text = self.textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileInteractionTimeDurationLabel)
        text += if (min > 0) ". $min . $sec" else ". $sec"
        self.connectionTimer.contentDescription = text
    }

    /**
     * The description is computed for the state about to be entered before the flag flips. The
     * announcement is made only when the button ends up unselected. Then presenter.onVideoStopped
     * is called.
     */
    private fun toggleCamera(self: DemoVideoView2, view: View) {
        self.setCameraContentDescription(!self.cameraButton.isSelected)
        self.cameraButton.isSelected = !self.cameraButton.isSelected
        if (!self.cameraButton.isSelected) {
            self.cameraButton.announceAccessibilityText(
                self.cameraButton.contentDescription.toString(),
                false
            )
        }
        self.presenter.onVideoStopped()

    }

    /**
     * The click is forwarded to presenter.onRecordingError, as named.
     */
    private fun onFileClicked(self: DemoVideoView2, view: View) {
        self.presenter.onRecordingError()
    }

    /**
     * The click is forwarded to presenter.onVideoStarted, as named.
     */
    private fun onEndCallClicked(self: DemoVideoView2, view: View) {
        self.presenter.onVideoStarted()
    }

    /**
     * The selected flag is not flipped here. The description is set for the opposite of the
     * current flag, and the announcement is made only while the button is unselected; render later
     * sets the real state.
     */
    private fun onMicrophoneClicked(self: DemoVideoView2, view: View) {
        self.setMicrophoneContentDescription(!self.microphoneButton.isSelected)
        if (!self.microphoneButton.isSelected) {
            self.microphoneButton.announceAccessibilityText(
                self.microphoneButton.contentDescription.toString(),
                false
            )
        }
        self.presenter.onScreenSharingToggled()
    }

    /**
     * The click is forwarded to presenter.onVideoInitialized, as named.
     */
    private fun onClientCameraChangeClicked(self: DemoVideoView2, view: View) {
        self.presenter.onVideoInitialized()
    }

    /**
     * Drops only TYPE_VIEW_SELECTED events and passes every other event to the default delegate.
     */
    private class SelectionEventFilter : View.AccessibilityDelegate() {
        override fun sendAccessibilityEventUnchecked(host: View, event: AccessibilityEvent) {
            if (event.eventType == AccessibilityEvent.TYPE_VIEW_SELECTED) {
                return
            }
            super.sendAccessibilityEventUnchecked(host, event)
        }
    }

    /**
     * Injection must come before anything reads the lateinit fields. Inflation attaches the layout
     * to this view so the id lookups can resolve.
     */
    init {
        InjectionHolder.getUiComponent().inject(this)
        LayoutInflater.from(context).inflate(LayoutIds.demoVideoView, this, true)
    }
}
