/*
 * Shows a captured KYC photo with close, retake and accept buttons, and acts as the View2 endpoint
 * for that step. render casts each state to a taken-photo state and passes it to applyViewState.
 * That method decodes the image bytes on a background scheduler and sets the buttons and progress
 * wheel from the upload flag. Button taps are forwarded to the optional presenter. applyViewState
 * and setVisibility share renderDisposable, so hiding the view cancels a pending decode and drops
 * the shown bitmap.
 */
package com.zennotor.vcc.android.view.kyc

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.ImageButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zennotor.util.extensions.findRequiredView
import com.zennotor.util.extensions.inflateLayout
import com.zennotor.util.extensions.subscribeWithDefaults
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.activities.initializing.ProgressWheel
import com.zennotor.vcc.android.feature.kyc.KycNavigationListener
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.IStyleProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import app.di.init.InjectionHolder
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kyc.KycState2 as KycState
import mvp.View2
import mvp.ViewState
import timber.log.Timber

class DemoKycTakenPhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), View2<ViewState> {

    /**
     * Receives all button taps. While it is null, taps do nothing except the accept announcement.
     */
    var presenter : KycNavigationListener? = null

    private val closeButton by findRequiredView<ImageButton>(ViewIds.closeButton)
    private val acceptButton by findRequiredView<ImageButton>(ViewIds.acceptButton)
    private val retakeButton by findRequiredView<ImageButton>(ViewIds.retakeButton)
    private val progressWheel by findRequiredView<ProgressWheel>(ViewIds.progressWheel)
    private val takenPhoto by findRequiredView<ImageView>(ViewIds.takenPhoto)
    lateinit var textResourcesProvider: ITextResourcesProvider
    lateinit var styleProvider: IStyleProvider

    /**
     * Handle of the decode in flight. It is replaced on each applyViewState and cleared when the
     * view is hidden.
     */
    private var renderDisposable: Disposable? = null

    init {
        Timber.d("init")
        // Must run before applyStyle and the content descriptions below, which read the lateinit
        // providers. Reading either one while unset throws.
        InjectionHolder.getUiComponent().inject(this)

        // Inflation attaches the child views to this layout, so it has to come before any button,
        // wheel or photo field is touched.
        context.inflateLayout(LayoutIds.kycTakenPhoto, this, true)
        applyStyle()
        setupButtonListeners()

        closeButton.contentDescription = textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileReturnButtonLabel)
        retakeButton.contentDescription = textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileRetryMakePhotoButtonLabel)
        acceptButton.contentDescription = textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileSendPhotoButtonLabel)
    }

    /**
     * Speaks the send confirmation text as an announcement. It returns without doing anything when
     * the accessibility service is missing or disabled.
     */
    private fun announceConfirmation() {
        val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return
        if (!accessibilityManager.isEnabled) return

        val event = AccessibilityEvent.obtain().apply {
            eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            text.add(textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobilePhotoSendConfirmationHint))
        }
        accessibilityManager.sendAccessibilityEvent(event)
    }

    fun applyViewState(viewState: KycState.TakenPhotoState) {
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
        }

        // Cancels a decode started for an earlier state, so that decode cannot later overwrite the
        // photo of this newer state.
        renderDisposable?.dispose()
        // Decodes the photo off the main thread; the progress wheel is shown while decoding
        renderDisposable = Single
            .just(viewState.takenImage)
            .map { BitmapFactory.decodeByteArray(it, 0, it.size) }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                progressWheel.visibility = View.VISIBLE
            }
            .doOnSuccess {
                // After decoding, the wheel stays only for an upload. With isUploading true it
                // remains visible, and with false it is hidden.
                progressWheel.visibility = if (viewState.isUploading) View.VISIBLE else View.GONE
            }
            .doOnError {
                // A failed decode resets the wheel the same way and never calls setImageBitmap, so
                // the previous bitmap stays shown.
                progressWheel.visibility = if (viewState.isUploading) View.VISIBLE else View.GONE
            }
            .subscribeWithDefaults {
                takenPhoto.setImageBitmap(it)
            }

        // While uploading, all three buttons are hidden, so cancel, retake and resend are
        // unavailable. With isUploading false, all three show.
        closeButton.visibility = if (!viewState.isUploading) View.VISIBLE else View.GONE
        retakeButton.visibility = if (!viewState.isUploading) View.VISIBLE else View.GONE
        acceptButton.visibility = if (viewState.isUploading) View.GONE else View.VISIBLE
    }

    private fun setupButtonListeners() {
        Timber.d("setupButtonListeners")
        acceptButton.setOnClickListener {
            // The announcement is made before the presenter is told, so it is sent even when no
            // presenter is set.
            announceConfirmation()
            presenter?.onPhotoConfirmed()
        }
        retakeButton.setOnClickListener {
            presenter?.onRestartClicked()
        }
        closeButton.setOnClickListener {
            presenter?.onCancelClicked()
        }
    }

    private fun applyStyle() {
        // Local copy of the injected provider, used for the remaining style calls.
        val styleProvider = styleProvider
        progressWheel.barColor = this.styleProvider.getColor(styleProvider.fastCustomizationConfig.clientMainColor)

        // Retake gets the active gradient and the active font tint, and accept gets the positive
        // gradient with a light icon. Close gets no gradient, only a dark icon tint.
        styleProvider.setButtonGradientBackground(
            retakeButton,
            styleProvider.fastCustomizationConfig.buttonBackground.clientActiveButtonBackgroundGradient)
        styleProvider.setImageViewColor(
            retakeButton,
            styleProvider.fastCustomizationConfig.clientActiveDeviceFontColor)

        styleProvider.setButtonGradientBackground(
            acceptButton,
            styleProvider.fastCustomizationConfig.buttonBackground.clientPositiveButtonBackgroundGradient)
        styleProvider.setImageViewColor(
            acceptButton,
            styleProvider.fastCustomizationConfig.clientIconLightColor)

        styleProvider.setImageViewColor(
            closeButton,
            styleProvider.fastCustomizationConfig.clientIconDarkColor)
    }

    /**
     * Any value other than VISIBLE cancels the pending decode and releases the bitmap. Showing the
     * view again depends on the next applyViewState to decode the photo anew.
     */
    override fun setVisibility(visibility: Int) {
        if (visibility != View.VISIBLE) {
            renderDisposable?.dispose()
            renderDisposable = null
            takenPhoto.setImageBitmap(null)
        }
        super.setVisibility(visibility)
    }

    override fun render(viewState: ViewState) {
        // The cast throws ClassCastException for any other state type, so only taken-photo states
        // may be routed here.
        applyViewState(viewState as KycState.TakenPhotoState)
    }
}
