/*
 * Wraps two camera surfaces, a WebRTC-based view and a fallback CameraView, behind one facade and
 * forwards each camera call to one of them. The choice is made again on every call by asking the
 * injected WebRtcController whether WebRTC is available. Callbacks, facing, flash, start, stop and
 * capture therefore reach the same surface only while that answer stays the same. Showing or
 * hiding the facade toggles the active surface and a debug overlay tied to the agent direction,
 * whose visibility also depends on a client configuration flag.
 */
package com.zennotor.vcc.android.view.kyc

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ui.display.PreviewCallbacks
import com.zennotor.libraries.cameraview.library.src.main.java.com.google.android.cameraview.CameraView
import com.zennotor.util.extensions.findRequiredView
import com.zennotor.util.extensions.isRunningOnDevice
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.activities.kyc.WebRtcKycCameraView
import com.zennotor.vcc.android.activities.mivoza.FaceDetectedStatus
import com.zennotor.vcc.android.view.debugview.ScreenDebugView
import com.zennotor.vcc.android.webrtc.WebRtcController
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import app.di.init.InjectionHolder
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import timber.log.Timber

/**
 * This is the only direction id the overlay methods act on; any other id is logged as an error and
 * leaves the overlay unchanged.
 */
private const val AGENT_DIRECTION_ID = "a"

class DemoKycCameraSurfacesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Both injected fields are filled in init only when running on a device; reading either before
     * that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var webRtcController: WebRtcController

    @Inject
    lateinit var clientApplicationConfigurationProvider: IClientApplicationConfigurationProvider

    private val fallbackKycCameraView by findRequiredView<CameraView>(ViewIds.fallbackKycCameraView)
    private val webRtcKycCameraView by findRequiredView<WebRtcKycCameraView>(ViewIds.webRtcKycCameraView)
    private val videoAgentHostScreenDebugView by findRequiredView<ScreenDebugView>(ViewIds.videoAgentHostScreenDebugView)

    init {
        // Injection and layout inflation are skipped outside a real device
        if (isRunningOnDevice) {
            InjectionHolder.getUiComponent().inject(this)
            LayoutInflater.from(context).inflate(LayoutIds.demo_kyc_camera_surfaces_view, this, true)
        }
        // Runs on every construction, after inflation when on a device, so the overlay carries its
        // direction id before any show or hide call.
        initScreenDebugView()
    }

    private fun initScreenDebugView() {
        Timber.d("initScreenDebugView")
        videoAgentHostScreenDebugView.agentDirectionId = AGENT_DIRECTION_ID
    }

    /**
     * Visibility is recomputed from the configuration flag on each call, so a changed flag takes
     * effect the next time onViewVisible runs. With the flag false, the overlay stays GONE even
     * while the camera is shown.
     */
    private fun showAlreFenQualityBox(directionId: String) {
        Timber.d("showAlreFenQualityBox directionId:$directionId")
        if (directionId == AGENT_DIRECTION_ID) {
            videoAgentHostScreenDebugView.visibility =
                if (clientApplicationConfigurationProvider.customerAllowDisplayDebugOptions) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        } else {
            Timber.e("showAlreFenQualityBox wrong direction id:$directionId")
        }
    }

    /**
     * Hiding ignores the configuration flag, so for the agent id the overlay is always set to
     * GONE.
     */
    private fun hideAlreFenQualityBox(directionId: String) {
        Timber.d("hideAlreFenQualityBox directionId:$directionId")
        if (directionId == AGENT_DIRECTION_ID) {
            videoAgentHostScreenDebugView.visibility = View.GONE
        } else {
            Timber.e("hideAlreFenQualityBox wrong direction id:$directionId")
        }
    }

    /**
     * Registers only on the surface chosen at this moment. If availability flips before
     * removeCallback, the removal targets the other surface and this registration stays in place.
     */
    fun addCallback(cameraViewCallback: PreviewCallbacks) {
        Timber.i("addCallback")
        if (webRtcController.isWebRtcAvailable()) {
            webRtcKycCameraView.addCallback(cameraViewCallback)
        } else {
            fallbackKycCameraView.addCallback(cameraViewCallback)
        }
    }

    /**
     * A getter rather than a stored field, so each read returns the subject of the currently
     * chosen surface. A subscriber keeps the subject it received and sees no events from the other
     * surface. As a BehaviorSubject, it gives each new subscriber the latest status first.
     */
    val faceDetectedSubject: BehaviorSubject<FaceDetectedStatus>
        get() = if (webRtcController.isWebRtcAvailable()) {
            webRtcKycCameraView.faceDetectedSubject
        } else {
            fallbackKycCameraView.faceDetectedSubject
        }


    /**
     * Reads from the same surface that setFacing writes to, provided availability has not changed
     * in between.
     */
    fun getFacing() =
        if (webRtcController.isWebRtcAvailable()) {
            webRtcKycCameraView.facing
        } else {
            fallbackKycCameraView.facing
        }

    fun getFlash() =
        if (webRtcController.isWebRtcAvailable()) {
            webRtcKycCameraView.flash
        } else {
            fallbackKycCameraView.flash
        }

    /**
     * Only the active surface is hidden; the other keeps whatever visibility it already had.
     */
    fun onViewHidden() {
        Timber.d("onViewHidden")
        if (webRtcController.isWebRtcAvailable()) {
            webRtcKycCameraView.visibility = View.GONE
        } else {
            fallbackKycCameraView.visibility = View.GONE
        }
        hideAlreFenQualityBox(AGENT_DIRECTION_ID)
    }

    fun onViewVisible() {
        Timber.d("onViewVisible")
        if (webRtcController.isWebRtcAvailable()) {
            webRtcKycCameraView.visibility = View.VISIBLE
        } else {
            fallbackKycCameraView.visibility = View.VISIBLE
        }
        showAlreFenQualityBox(AGENT_DIRECTION_ID)
    }

    fun removeCallback(cameraViewCallback: PreviewCallbacks) {
        Timber.i("removeCallback")
        if (webRtcController.isWebRtcAvailable()) {
            webRtcKycCameraView.removeCallback(cameraViewCallback)
        } else {
            fallbackKycCameraView.removeCallback(cameraViewCallback)
        }
    }

    fun setFacing(facing: Int) {
        Timber.i("setFacing, facing: %s", facing)
        if (webRtcController.isWebRtcAvailable()) {
            webRtcKycCameraView.facing = facing
        } else {
            fallbackKycCameraView.facing = facing
        }
    }

    fun setFlash(flash: Int) {
        Timber.i("setFlash, flash: %s", flash)
        if (webRtcController.isWebRtcAvailable()) {
            webRtcKycCameraView.flash = flash
        } else {
            fallbackKycCameraView.flash = flash
        }
    }

    /**
     * start and stop must reach the same surface. Because the check repeats in stop, a change in
     * availability between the two calls makes stop act on the surface that was never started.
     */
    fun start() {
        Timber.i("start")
        if (webRtcController.isWebRtcAvailable()) {
            webRtcKycCameraView.start()
        } else {
            fallbackKycCameraView.start()
        }
    }

    fun stop() {
        Timber.i("stop")
        if (webRtcController.isWebRtcAvailable()) {
            webRtcKycCameraView.stop()
        } else {
            fallbackKycCameraView.stop()
        }
    }

    /**
     * The two surfaces expose capture under different names, takePhoto on the WebRTC view and
     * takePicture on the fallback.
     */
    fun takePhoto() {
        Timber.i("takePhoto")
        if (webRtcController.isWebRtcAvailable()) {
            webRtcKycCameraView.takePhoto()
        } else {
            fallbackKycCameraView.takePicture()
        }
    }


}
