/*
 * Draws the waiting screen shown before a chat, audio or video interaction begins, and forwards
 * the user's button presses. The init block injects dependencies, inflates the layout and wires
 * the clicks. Microphone and camera clicks go to userButtonClickedListener, the speaker click
 * drives the AudioSession directly, and end call and back go to ExitActionsNavigator. The
 * speakerActive, microphoneActive and cameraActive properties copy outside state into button
 * selection and content descriptions. cameraActive also opens or closes a camera preview on a
 * TextureView. Avatar and audio-output listeners are registered on attach and removed on detach,
 * and texts and styles are reapplied when their downloads finish.
 */
package com.zennotor.vcc.android.view.initializing

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat

import com.zennotor.libraries.roundedimageview.RoundedImageView
import com.zennotor.util.AvatarBitmaps
import com.zennotor.util.extensions.announceForAccessibility as announceAccessibility
import com.zennotor.util.extensions.findRequiredView
import com.zennotor.util.extensions.requestAccessibilityFocus as requestFocusForAccessibility
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.activities.initializing.InitializationUserButtonClickedListener
import com.zennotor.vcc.android.activities.initializing.contract.InteractionInitializationView
import com.zennotor.vcc.android.components.audio.stateobservers.AudioOutputController
import com.zennotor.vcc.android.components.initializing.viewcontrol.models.ChangeInteractionTypeDecision
import com.zennotor.vcc.android.components.popup.PopupRenderingComponent
import com.zennotor.vcc.android.encoding.video.encoder.EncoderConfigProvider
import com.zennotor.vcc.android.helpers.BitmapHelper
import com.zennotor.vcc.android.helpers.InteractionTypeHelper
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.view.BreathLayout
import com.zennotor.vcc.android.widget.DemoRmBarView
import com.zennotor.vcc.android.widget.PelvitorRoundButton
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.IAccessibilityProvider
import com.zennotor.vcc.shared.configuration.IStyleProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import com.zennotor.vcc.shared.interaction.IVideoAdProvider
import com.zennotor.vcc.shared.interaction.avatars.AvatarChangedListener
import com.zennotor.vcc.shared.interaction.avatars.AvatarProvider
import com.zennotor.vcc.shared.media.video.CameraWrapper
import com.zennotor.vcc.shared.media.video.ICameraProvider

import app.di.init.InjectionHolder
import app.vcc.audio.AudioSession
import interaction.pelvitor.exit.ExitActionsNavigator

import io.reactivex.Single

import javax.inject.Inject

import timber.log.Timber

/**
 * Open, with protected views, so subclasses can reuse the layout. It serves as the
 * presenter-facing InteractionInitializationView, and also receives avatar and audio-output change
 * callbacks.
 */
open class DemoInteractionInitializationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle),
    InteractionInitializationView,
    AvatarChangedListener,
    AudioOutputController.OutputChangeListener {

    @Inject lateinit var textResourceProvider: ITextResourcesProvider

    @Inject lateinit var avatarProvider: AvatarProvider

    @Inject lateinit var cameraProvider: ICameraProvider

    @Inject lateinit var videoAdProvider: IVideoAdProvider

    @Inject lateinit var audioComponent: AudioSession

    @Inject lateinit var styleProvider: IStyleProvider

    @Inject lateinit var popupRenderingComponent: PopupRenderingComponent

    /**
     * Its width and height set the capture size passed to CameraWrapper.init in
     * updateCameraPreview.
     */
    @Inject lateinit var vp8ConfigurationProvider: EncoderConfigProvider

    @Inject lateinit var exitActionsNavigator: ExitActionsNavigator

    @Inject lateinit var accessibilityProvider: IAccessibilityProvider

    /**
     * These views are resolved through findRequiredView against ViewIds. They are only read after
     * init has inflated the layout into this view.
     */
    protected val rmBar by findRequiredView<DemoRmBarView>(ViewIds.rm_bar)
    private val breathView by findRequiredView<BreathLayout>(ViewIds.breath_view)
    private val consultantAvatar by findRequiredView<RoundedImageView>(ViewIds.consultant_avatar)
    protected val interactionHeader by findRequiredView<TextView>(ViewIds.interaction_header)
    protected val interactionSubHeader by findRequiredView<TextView>(ViewIds.interaction_sub_header)
    private val microphoneButton by findRequiredView<PelvitorRoundButton>(ViewIds.microphone_button)
    private val speakerButton by findRequiredView<PelvitorRoundButton>(ViewIds.speaker_button)
    protected val endCallButton by findRequiredView<PelvitorRoundButton>(ViewIds.end_call_button)
    private val cameraButton by findRequiredView<PelvitorRoundButton>(ViewIds.camera_button)
    private val cameraPreview by findRequiredView<TextureView>(ViewIds.camera_preview)
    private val cameraSwap by findRequiredView<ImageView>(ViewIds.camera_swap)
    private val container by findRequiredView<ConstraintLayout>(ViewIds.container)

    /**
     * Holds the camera opened by the latest updateCameraPreview and stays null until one is
     * opened. The texture listener starts it and stopCameraPreview closes it.
     */
    private var camera: CameraWrapper? = null

    /**
     * The setter only mirrors the value into the button and its description; it never switches
     * audio routing. The value itself comes from isSpeakerphoneOn, read in init and in the
     * output-change callbacks.
     */
    override var speakerActive = false
        set(value) {
            field = value
            speakerButton.isSelected = field

            updateSpeakerContentDescription()
        }

    /**
     * The description is built from the new value, so it matches the selection set just above.
     */
    override var microphoneActive = false
        set(value) {
            field = value
            microphoneButton.isSelected = field

            setMicrophoneContentDescription(field)
        }

    /**
     * The preview is opened or closed before the button is selected, using the current
     * frontCamera. For example, true with frontCamera true shows the front-camera preview, while
     * false runs stopCameraPreview.
     */
    override var cameraActive = false
        set(value) {
            field = value
            updateCameraPreview(value, frontCamera)
            cameraButton.isSelected = value

            updateCameraContentDescription()
        }

    /**
     * Stays null until changeInteractionType runs; onTextResourcesDownloaded depends on that to
     * skip text updates.
     */
    private var interactionType: InteractionType? = null

    /**
     * Starts on the front camera and is flipped by the swap button through setFrontCamera.
     */
    private var frontCamera: Boolean = true

    override var userButtonClickedListener: InitializationUserButtonClickedListener? = null

    /**
     * Injection must come before inflation, and inflation before any findRequiredView property is
     * read. The speaker state is assigned last because its setter touches speakerButton.
     */
    init {
        Timber.d("Setup demoInteractionView")
        InjectionHolder.getUiComponent().inject(this)
        LayoutInflater.from(context).inflate(LayoutIds.demo_interaction_initialization_view, this, true)

        // The bar shows no avatar or consultant details until setConsultantInfo supplies them.
        rmBar.avatarEnabled = false
        rmBar.hideConsultantInfo()

        rmBar.setOnBackButtonClickListener {
            exitActionsNavigator.onBackPressed()
        }

        setupBreathView()

        microphoneButton.setOnClickListener {
            handleMicrophoneClick(this, it)
        }

        // Suppress TYPE_VIEW_SELECTED events on the microphone button
        microphoneButton.accessibilityDelegate = SelectionEventSuppressingDelegate()

        speakerButton.setOnClickListener {
            handleSpeakerClick(this, it)
        }

        endCallButton.setOnClickListener {
            handleEndCallClick(this, it)
        }

        cameraButton.setOnClickListener {
            handleCameraClick(this, it)
        }

        cameraSwap.setOnClickListener {
            handleCameraSwapClick(this, it)
        }

        // Seeds the speaker button from the session's real routing, so the first frame already
        // shows the correct selection.
        speakerActive = audioComponent.isSpeakerphoneOn()
        ViewCompat.setAccessibilityHeading(interactionHeader, true)
    }

    private fun setupBreathView() {
        breathView.setMode(BreathLayout.BreatheMode.AVATAR)
        breathView.setAnimate(true)
        breathView.start()
    }

    /**
     * Ignores which view was clicked; every end-call press asks the navigator to disconnect.
     */
    private fun handleEndCallClick(view: DemoInteractionInitializationView, clickedView: View) {
        view.exitActionsNavigator.onDisconnectPressed()
    }

    /**
     * Loads the current consultant host avatar, scaled for the consultant slot, and shows it in
     * the round image.
     */
    private fun updateConsultantAvatar(view: DemoInteractionInitializationView) {
        val consultantAvatarNew = AvatarBitmaps.getAvatar(view.context, view.avatarProvider.consultantHostAvatar, BitmapHelper.BitmapScaleType.ConsultantAvatar)
        view.consultantAvatar.setImageBitmap(consultantAvatarNew)
    }

    /**
     * Each of the four buttons gets the active and inactive gradient pair. The end-call button
     * then receives the call gradient, which is the last background applied to it. Icon colors use
     * the active-device color for selected buttons and the popup font color otherwise.
     */
    private fun applyStyles() {
        val styles = styleProvider
        styles.setTextViewTextColor(interactionHeader, styles.fastCustomizationConfig.clientFontColor)
        styles.setTextViewTextColor(interactionSubHeader, styles.fastCustomizationConfig.clientFontColor)

        styles.setButtonActiveInactiveGradientBackground(microphoneButton, styles.fastCustomizationConfig.buttonBackground.clientActiveButtonBackgroundGradient, styles.fastCustomizationConfig.buttonBackground.clientInactiveButtonBackgroundGradient)
        styles.setButtonActiveInactiveGradientBackground(speakerButton, styles.fastCustomizationConfig.buttonBackground.clientActiveButtonBackgroundGradient, styles.fastCustomizationConfig.buttonBackground.clientInactiveButtonBackgroundGradient)
        styles.setButtonActiveInactiveGradientBackground(cameraButton, styles.fastCustomizationConfig.buttonBackground.clientActiveButtonBackgroundGradient, styles.fastCustomizationConfig.buttonBackground.clientInactiveButtonBackgroundGradient)
        styles.setButtonActiveInactiveGradientBackground(endCallButton, styles.fastCustomizationConfig.buttonBackground.clientActiveButtonBackgroundGradient, styles.fastCustomizationConfig.buttonBackground.clientInactiveButtonBackgroundGradient)

        styles.setButtonGradientBackground(endCallButton, styles.fastCustomizationConfig.buttonBackground.clientCallButtonBackgroundGradient)

        styles.setImageViewColor(endCallButton, styles.fastCustomizationConfig.clientCallButtonIconColor)

        styles.setButtonIconColor(microphoneButton, styles.fastCustomizationConfig.clientActiveDeviceFontColor, styles.fastCustomizationConfig.clientPopupFontColor)
        styles.setButtonIconColor(speakerButton, styles.fastCustomizationConfig.clientActiveDeviceFontColor, styles.fastCustomizationConfig.clientPopupFontColor)
        styles.setButtonIconColor(cameraButton, styles.fastCustomizationConfig.clientActiveDeviceFontColor, styles.fastCustomizationConfig.clientPopupFontColor)
    }

    /**
     * Does nothing when no camera was opened. Detaching the texture listener stops a later surface
     * callback from restarting the camera that was just closed.
     */
    private fun stopCameraPreview() {
        Timber.d("stopCameraPreview")
        camera?.let { cam ->
            cam.close()
            cameraPreview.visibility = View.INVISIBLE
            cameraSwap.visibility = View.INVISIBLE
            cameraPreview.surfaceTextureListener = null
        }
    }

    /**
     * speakerActive is not changed here. It follows the session once an output-change callback
     * reads isSpeakerphoneOn again.
     */
    private fun toggleSpeaker() {
        if (speakerActive) {
            audioComponent.turnOffSpeakerphone()
        } else {
            audioComponent.resumeAudio()
        }
    }

    /**
     * The button is flipped locally before the listener is told, and its description is set for
     * the new state first so the announcement reads it. Example: a selected button gets the
     * inactive description, becomes deselected and is announced. Turning the microphone on is not
     * announced.
     */
    private fun handleMicrophoneClick(view: DemoInteractionInitializationView, clickedView: View) {

        // Reverse view state first
        setMicrophoneContentDescription(!view.microphoneButton.isSelected)

        view.microphoneButton.isSelected = !view.microphoneButton.isSelected
        if (!view.microphoneButton.isSelected) {
            view.microphoneButton.announceAccessibility(view.microphoneButton.contentDescription.toString(), false)
        }
        view.toggleMicrophone()
    }

    /**
     * With no listener set, the click has no effect beyond the local button flip.
     */
    private fun toggleMicrophone() {
        userButtonClickedListener?.onMicrophoneButtonClicked()
    }

    /**
     * Camera selection is not changed here; it changes only when the presenter sets cameraActive.
     */
    private fun toggleCamera() {
        userButtonClickedListener?.onCameraButtonClicked()
    }

    /**
     * The description is refreshed from the current isSelected, which toggleCamera leaves
     * unchanged. An announcement is made only while the button is deselected.
     */
    private fun handleCameraClick(view: DemoInteractionInitializationView, clickedView: View) {

        view.toggleCamera()

        view.updateCameraContentDescription()

        if (!view.cameraButton.isSelected) {
            view.cameraButton.announceAccessibility(view.cameraButton.contentDescription.toString(), false)
        }
    }

    /**
     * Flips between front and back cameras; the preview reopens only when the camera is active.
     */
    private fun handleCameraSwapClick(view: DemoInteractionInitializationView, clickedView: View) {
        view.setFrontCamera(!view.frontCamera)
    }

    /**
     * As with the camera, the selection changes only later through speakerActive. The description
     * and announcement therefore reflect the state before the toggle takes effect.
     */
    private fun handleSpeakerClick(view: DemoInteractionInitializationView, clickedView: View) {
        view.toggleSpeaker()

        view.updateSpeakerContentDescription()

        if (!view.speakerButton.isSelected) {
            view.speakerButton.announceAccessibility(view.speakerButton.contentDescription.toString(), false)
        }
    }

    fun isFrontCamera(): Boolean {
        return frontCamera
    }

    protected fun updateCameraContentDescription() {
        cameraButton.contentDescription = accessibilityProvider.getCameraContentDescription(cameraButton.isSelected)
    }

    /**
     * When active, the preview and swap button are shown and a camera is fetched for the requested
     * facing. The camera is initialised with the encoder size at a 4:3 ratio, 1.333. It starts at
     * once if the surface already exists, and otherwise from onSurfaceTextureAvailable. A start
     * failure is only logged, and the views stay visible.
     */
    fun updateCameraPreview(active: Boolean, frontCamera: Boolean) {
        if (active) {
            cameraPreview.visibility = View.VISIBLE
            cameraSwap.visibility = View.VISIBLE

            camera = cameraProvider.getCamera(frontCamera)

            camera?.let { cam ->

                // 4:3 aspect ratio
                cam.init(vp8ConfigurationProvider.width, vp8ConfigurationProvider.height, 1.3333333333333333)
                // The listener is attached before isAvailable is checked, so a surface that
                // arrives later still triggers start.
                cameraPreview.surfaceTextureListener = surfaceTextureListener
                if (cameraPreview.isAvailable) {
                    try {
                        cam.start( cameraPreview )
                    } catch (e: Exception) {
                        Timber.e(e, "Starting camera preview error")
                    }
                }
            }
        } else {
            stopCameraPreview()
        }
    }

    /**
     * Starts the current camera when a surface appears and stops the preview when it is destroyed.
     * Returning true tells the TextureView it may release the SurfaceTexture itself.
     */
    private val surfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            try {
                camera?.start(cameraPreview)
            } catch (e: Exception) {
                Timber.e(e, "Starting camera preview error")
            }
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            stopCameraPreview()
            return true
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
    }

    protected fun updateSpeakerContentDescription() {
        speakerButton.contentDescription = accessibilityProvider.getSpeakerContentDescription(speakerButton.isSelected)
    }

    /**
     * InteractionInitializationView implementation
     */

    override fun changeInteractionType(interactionType: InteractionType) {
        // The type is stored first so later text downloads can reuse it, and the texts are set
        // next. Chat hides every control except end call. Audio hides only the camera controls.
        // Video shows the camera controls and hides the speaker. Any other type leaves visibility
        // unchanged.
        this.interactionType = interactionType

        setTexts(interactionType)

        when (interactionType) {
            InteractionType.Chat -> {
                cameraButton.visibility = View.GONE
                cameraPreview.visibility = View.GONE
                speakerButton.visibility = View.GONE
                microphoneButton.visibility = View.GONE
            }
            InteractionType.Audio -> {
                cameraButton.visibility = View.GONE
                cameraPreview.visibility = View.GONE
            }
            InteractionType.Video -> {
                cameraButton.visibility = View.VISIBLE
                cameraPreview.visibility = View.VISIBLE
                speakerButton.visibility = View.GONE
            }
            else -> {}
        }
    }

    /**
     * While the camera is active, the current camera is closed and reopened with the new facing.
     * Otherwise the choice is only stored for the next time the preview opens.
     */
    fun setFrontCamera(frontCamera: Boolean) {
        this.frontCamera = frontCamera
        if (cameraActive) {
            stopCameraPreview()

            updateCameraPreview(cameraActive, this.frontCamera)
        }
    }

    protected fun setMicrophoneContentDescription(isMicrophoneActive: Boolean) {
        microphoneButton.contentDescription = accessibilityProvider.getMicrophoneContentDescription( isMicrophoneActive )
    }

    /**
     * Registration is skipped in the layout editor. onDetachedFromWindow removes exactly the same
     * two listeners.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            avatarProvider.attachAvatarChangedListener(this)
            audioComponent.addOutputChangeListener(this)
        }
    }

    /**
     * All three output callbacks re-read the actual speakerphone state instead of assuming one
     * from the callback name.
     */
    override fun onChangedToHeadphones() {
        speakerActive = audioComponent.isSpeakerphoneOn()
    }

    override fun onChangedToSpeaker() {
        speakerActive = audioComponent.isSpeakerphoneOn()
    }

    override fun onChangedToSpeakerphone() {
        speakerActive = audioComponent.isSpeakerphoneOn()
    }

    /**
     * post defers the bitmap update to this view's message queue, so it runs on the UI thread
     * whatever thread raised the callback.
     */
    override fun onConsultantHostAvatarChanged() {
        post { updateConsultantAvatar(this) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            avatarProvider.detachAvatarChangedListener(this)
            audioComponent.removeOutputChangeListener(this)
        }
    }

    /**
     * The consultant colors on the bar are applied first, then the client styles on this screen.
     */
    override fun onSettingsDownloaded() {
        rmBar.applyConsultantColors()
        applyStyles()
    }

    override fun onTextResourcesDownloaded() {
        // Before changeInteractionType the type is unknown; that call sets the texts itself.
        interactionType?.let(::setTexts)
    }

    override fun setAvatarsVisible(visible: Boolean) {
        consultantAvatar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setConsultantInfo(name: String?, description: String?) {
        rmBar.updateConsultantInfo(name, description)
    }

    override fun setCustomerInfo(name: String?, description: String?) {
        // don't show client info
    }

    /**
     * The same localised type name fills the header, the subheader and the accessibility pane
     * title. Accessibility focus then moves to the header, and every button description is rebuilt
     * from the buttons' current selection.
     */
    override fun setTexts(interactionType: InteractionType) {
        val interactionTypeName = InteractionTypeHelper.toString(interactionType, textResourceProvider)
        interactionHeader.setText(
                textResourceProvider.getSpanned(ApplicationTextResourcesKey.MobileWaitingHeader, interactionTypeName))
        interactionSubHeader.setText(
                textResourceProvider.getSpanned(ApplicationTextResourcesKey.WaitingHeaderSubtitle, interactionTypeName))

        cameraSwap.contentDescription = textResourceProvider.getText(ApplicationTextResourcesKey.WcagMobileCameraChangeButtonHint)
        endCallButton.contentDescription = textResourceProvider.getText(ApplicationTextResourcesKey.WcagMobileInteractionEndButtonLabel)

        ViewCompat.setAccessibilityPaneTitle(this, textResourceProvider.getSpanned(ApplicationTextResourcesKey.MobileWaitingHeader, interactionTypeName))

        interactionHeader.requestFocusForAccessibility()

        rmBar.refreshContentDescriptions()

        updateSpeakerContentDescription()
        updateCameraContentDescription()
        setMicrophoneContentDescription(microphoneButton.isSelected)
    }

    /**
     * Hiding maps to GONE rather than INVISIBLE, so the view gives up its layout space.
     */
    override fun setVisibility(visible: Boolean) {
        setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    /**
     * Never shows a prompt; it answers DontChange at once.
     */
    override fun showChangePreferencePrompt(): Single<ChangeInteractionTypeDecision> {
        Timber.d("showChangePreferencePrompt")
        return Single.just(ChangeInteractionTypeDecision.DontChange)
    }

    /**
     * Attached to the microphone button. It drops TYPE_VIEW_SELECTED events, so toggling selection
     * is announced only through the explicit announcement in handleMicrophoneClick. All other
     * event types pass through unchanged.
     */
    private class SelectionEventSuppressingDelegate : View.AccessibilityDelegate() {
        override fun sendAccessibilityEventUnchecked(host: View, event: AccessibilityEvent) {
            if (event.eventType == AccessibilityEvent.TYPE_VIEW_SELECTED) {
                // suppress TYPE_VIEW_SELECTED events
                return
            }
            super.sendAccessibilityEventUnchecked(host, event)
        }
    }

}
