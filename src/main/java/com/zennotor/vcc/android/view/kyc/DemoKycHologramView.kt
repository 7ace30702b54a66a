/*
 * A KYC hologram step that shows a camera preview under a document mask and sways the mask with an
 * animator chosen by the state's sway type. Visibility drives the lifecycle. Becoming visible
 * starts the camera and subscribes to app lifecycle events. Leaving visibility unsubscribes,
 * cancels any pending restart, stops the camera and cancels the sway. While the view is visible,
 * backgrounding stops the camera, and foregrounding cancels the step through the presenter and
 * restarts the camera one second later.
 */
package com.zennotor.vcc.android.view.kyc

import android.animation.AnimatorInflater
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.lifecycle2.AppLifecycleMonitor
import com.zennotor.util.extensions.bindView
import com.zennotor.util.extensions.inflateLayout
import com.zennotor.util.extensions.subscribeWithDefaults
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.NotificationIcons
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.components.popup.PopupRenderingComponent
import com.zennotor.vcc.android.feature.kyc.KycStateListener
import com.zennotor.vcc.android.feature.kyc.local.KycHologramSwayType
import com.zennotor.vcc.android.widget.mivoza.DocumentCameraPreviewMask
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.IStyleProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import app.di.init.InjectionHolder
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kyc.KycState2.HologramState
import lifecycle.AppLifecycleListener
import mvp.View2
import mvp.ViewState
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DemoKycHologramView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs), View2<ViewState>, AppLifecycleListener {

    @Inject
    lateinit var textResourcesProvider: ITextResourcesProvider

    @Inject
    lateinit var styleProvider: IStyleProvider

    @Inject
    lateinit var popupRenderingComponent: PopupRenderingComponent

    @Inject
    lateinit var lifecycleAppStateComponent: AppLifecycleMonitor

    /**
     * Set from outside; while it is null, close clicks and foreground cancellation do nothing.
     */
    var presenter: KycStateListener? = null
    private val cameraSurfaces: DemoKycCameraSurfacesView by bindView(ViewIds.CAMERA_SURFACES)
    private val closeButton: ImageButton by bindView(ViewIds.CLOSE_BUTTON)
    private val overlayView: DocumentCameraPreviewMask by bindView(ViewIds.MASK_OVERLAY)

    /**
     * The running sway, replaced by each startSway and cancelled by clear.
     */
    private var animator: ObjectAnimator? = null
    /**
     * The pending one-second camera restart scheduled on foreground; it is disposed when the view
     * leaves visibility.
     */
    private var foregroundTimer: Disposable? = null

    init {
        // Injection must come first, because setupCloseButton and applyStyle read the injected
        // providers.
        InjectionHolder.getUiComponent().inject(this)

        // Inflating comes before the setup calls, because the bound views used there are children
        // of this layout.
        context.inflateLayout(LayoutIds.DEMO_KYC_HOLOGRAM_VIEW, this, true)
        setupCloseButton()
        applyStyle()
    }

    private fun setupCloseButton() {
        closeButton.apply {
            contentDescription = textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileReturnButtonLabel)
            setOnClickListener {
                presenter?.onCloseRequested()
            }
        }
    }

    private fun applyStyle() {
        styleProvider.apply {
            setImageViewColor(closeButton, fastCustomizationConfig.clientIconDarkColor)
            // The mask's stroke and lines both take the positive button border color, and the
            // mask's background is turned off.
            getColor(fastCustomizationConfig.buttonBackground.clientPositiveButtonBackgroundGradient.clientButtonBorder)
                .also { color ->
                    overlayView.apply {
                        setStrokeColor(color)
                        setLinesColor(color)
                        backgroundEnabled = false
                    }
                }
        }
    }

    private fun startSway(swayOrientation: KycHologramSwayType) {
        // Cancelling leaves the mask at whatever rotation the old animation reached, so both axes
        // are reset to zero before the next sway starts.
        clear()
        overlayView.rotationY = 0f
        overlayView.rotationX = 0f
        // Each sway type maps to its own animator resource, and the loaded animator is then aimed
        // at the mask through setTarget.
        val resourceId: Int = when (swayOrientation) {
            KycHologramSwayType.Horizontal -> NotificationIcons.smallIcon
            KycHologramSwayType.Vertical -> NotificationIcons.largeIcon
        }
        animator = (AnimatorInflater.loadAnimator(context, resourceId) as ObjectAnimator?)?.apply {
            setTarget(overlayView)
            start()
        }
    }

    fun stopVideo() {
        Timber.d("stop video")
        // Stops the preview and then reports the surfaces hidden, the reverse of startVideo's
        // order.
        with(cameraSurfaces) {
            stop()
            onViewHidden()
        }
    }

    fun clear() {
        animator?.cancel()
    }

    override fun onAppBackgrounded() {
        Timber.d("Kyc hologram view onAppBackgrounded")
        stopVideo()
    }

    override fun onAppFinished() {

    }

    override fun onAppForegrounded() {
        Timber.d("Kyc hologram view onAppForegrounded")

        // The presenter is told to cancel before the camera restart is scheduled.
        presenter?.onCancelRequested()

        // Restart the camera stream shortly after the app returns to the foreground
        foregroundTimer = Completable.timer(1000L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithDefaults {
                startVideo()
            }
    }

    override fun onAppStarted() {

    }

    override fun render(viewState: ViewState) {
        // Only HologramState is expected here; any other state fails the cast.
        show(viewState as HologramState)
    }

    override fun setVisibility(visibility: Int) {
        // Work runs only on an actual change, so repeated calls with the same value neither
        // restart the camera nor attach the listener twice.
        if (getVisibility() != visibility) {
            when (visibility) {
                View.VISIBLE -> {
                    startVideo()
                    lifecycleAppStateComponent.attachListener(this)
                }
                else -> {
                    // The timer is disposed before the camera stops, so a restart pending from a
                    // recent foreground cannot start the camera on a hidden view.
                    foregroundTimer?.dispose()
                    foregroundTimer = null
                    lifecycleAppStateComponent.detachListener(this)
                    stopVideo()
                    clear()
                }
            }
        }
        // The base visibility is set only after the work above, so getVisibility in the check
        // still returns the old value.
        super.setVisibility(visibility)
    }

    fun show(viewState: HologramState) {
        // When the view is already visible, the camera start is skipped and only the sway restarts
        // for the new type.
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE)
        }
        startSway(viewState.type)
    }

    fun startVideo() {
        Timber.d("start video")
        with(cameraSurfaces) {
            // The surfaces are marked visible before the preview starts.
            onViewVisible()
            start()
        }
    }
}
