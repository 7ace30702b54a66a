/*
 * A ConstraintLayout that holds two camera surfaces, a WebRTC renderer and a CameraView, plus a
 * debug view, and passes each camera operation to one of the two surfaces. Every call asks
 * webRtcController.isWebRtcAvailable() again and routes to the WebRTC surface when it is true,
 * otherwise to the CameraView. Attaching to the window shows the chosen surface and, if allowed,
 * the debug box; detaching hides them. Because the choice is made per call, availability must stay
 * the same between addCallback/start and stop/removeCallback, or the later calls reach a surface
 * that never got the earlier ones.
 */
package com.zennotor.vcc.android.activities.mivoza

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.di.init.InjectionHolder
import com.zennotor.libraries.cameraview.library.src.main.java.com.google.android.cameraview.CameraView
import com.zennotor.util.extensions.bindView
import com.zennotor.util.extensions.isRunningOnDevice
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.view.debugview.ScreenDebugView
import com.zennotor.vcc.android.webrtc.WebRtcController
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import timber.log.Timber
import ui.display.PreviewCallbacks

/**
 * View used as camera surface for OLP
 * It decides whether use WebRTC or regular failbackCameraObject based on webrtc availability
 */
class DemoOLPCameraSurfacesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttrs) {

    /**
     * Children of view_demoolpsurface, which init inflates into this layout only when
     * isRunningOnDevice is true.
     */
    private val fallbackOLPCameraView: CameraView by bindView(ViewIds.camera_view_camerasurface)
    private val webRtcOLPCameraView: WebRtcOLPCameraView by bindView(ViewIds.webrtc_olp_camerasurface)
    private val videoAgentHostScreenDebugView: ScreenDebugView by bindView(ViewIds.screendebugview_olp_agentvideocall)

    /**
     * Set by the inject call in init, which runs only on a device; otherwise these lateinit fields
     * stay unset and any method that reads them throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var clientApplicationConfigurationProvider: IClientApplicationConfigurationProvider
    @Inject
    lateinit var webRtcController: WebRtcController

    init {
        // Injection and inflation must both happen before initScreenDebugView, because it writes
        // to an inflated child.
        if (isRunningOnDevice) {
            InjectionHolder.getUiComponent().inject(this)
            val layoutInflater = LayoutInflater.from(context)
            layoutInflater.inflate(LayoutIds.view_demoolpsurface, this, true)
        }

        // Runs on every run, including when the device branch above was skipped.
        initScreenDebugView()
    }

    private fun initScreenDebugView() {
        Timber.d("initScreenDebugView")
        // "a" is the direction id of the consultant's video
        videoAgentHostScreenDebugView.agentDirectionId = "a"
    }

    /**
     * Only direction "a" is handled. It becomes VISIBLE only when customerAllowDisplayDebugOptions
     * is true and GONE otherwise; any other id is only logged as an error.
     */
    private fun showAlreFenQualityBox(agentDirectionId: String) {
        Timber.d("showAlreFenQualityBox directionId:$agentDirectionId")
        when (agentDirectionId) {
            "a" -> videoAgentHostScreenDebugView.visibility = if (!clientApplicationConfigurationProvider.customerAllowDisplayDebugOptions) View.GONE else View.VISIBLE
            else -> Timber.e("showAlreFenQualityBox wrong direction id:$agentDirectionId")
        }
    }

    /**
     * Unlike the show path, this ignores the configuration and always sets GONE for "a".
     */
    private fun hideAlreFenQualityBox(agentDirectionId: String) {
        Timber.d("hideAlreFenQualityBox directionId:$agentDirectionId")
        when (agentDirectionId) {
            "a" -> videoAgentHostScreenDebugView.visibility = View.GONE
            else -> Timber.e("hideAlreFenQualityBox wrong direction id:$agentDirectionId")
        }
    }

    /**
     * Only the surface picked by availability is made visible; the other keeps whatever visibility
     * the layout gave it.
     */
    private fun onViewVisible() {
        Timber.d("onViewVisible")

        if (webRtcController.isWebRtcAvailable()) {
            webRtcOLPCameraView.visibility = View.VISIBLE
        } else {
            fallbackOLPCameraView.visibility = View.VISIBLE
        }
        showAlreFenQualityBox("a")
    }

    /**
     * Hides the same surface that onViewVisible would show, so the two stay symmetric only while
     * availability does not change.
     */
    private fun onViewHidden() {
        Timber.d("onViewHidden")

        if (webRtcController.isWebRtcAvailable()) {
            webRtcOLPCameraView.visibility = View.GONE
        } else {
            fallbackOLPCameraView.visibility = View.GONE
        }
        hideAlreFenQualityBox("a")
    }

    /**
     * Reads and writes go to the active surface; on the WebRTC surface, a changed value can swap
     * the session camera.
     */
    var facing: Int
        get() {
            return if(webRtcController.isWebRtcAvailable()) {
                webRtcOLPCameraView.facing
            } else {
                fallbackOLPCameraView.facing
            }
        }
        set(facing) {
            Timber.i("setFacing, facing: %s", facing)
            if(webRtcController.isWebRtcAvailable()) {
                webRtcOLPCameraView.facing = facing
            } else {
                fallbackOLPCameraView.facing = facing
            }
        }

    /**
     * On the WebRTC surface the value is only stored and logged; nothing is applied to the camera.
     */
    var flash: Int
        get() {
            return if(webRtcController.isWebRtcAvailable()) {
                webRtcOLPCameraView.flash
            } else {
                fallbackOLPCameraView.flash
            }
        }
        set(flash) {
            Timber.i("setFlash, flash: %s", flash)
            if(webRtcController.isWebRtcAvailable()) {
                webRtcOLPCameraView.flash = flash
            } else {
                fallbackOLPCameraView.flash = flash
            }
        }

    /**
     * Returns the active surface's own subject, so a subscriber gets only that surface's events.
     */
    val faceDetectedSubject: BehaviorSubject<FaceDetectedStatus>
        get() {
            return if (webRtcController.isWebRtcAvailable()) {
                webRtcOLPCameraView.faceDetectedSubject
            } else {
                fallbackOLPCameraView.faceDetectedSubject
            }
        }

    fun addCallback(cameraViewCallback: PreviewCallbacks) {
        Timber.i("addCallback")
        if(webRtcController.isWebRtcAvailable()) {
            webRtcOLPCameraView.addCallback(cameraViewCallback)
        } else {
            fallbackOLPCameraView.addCallback(cameraViewCallback)
        }
    }

    fun start() {
        Timber.i("start")
        if(webRtcController.isWebRtcAvailable()) {
            webRtcOLPCameraView.start()
        } else {
            fallbackOLPCameraView.start()
        }
    }

    fun stop() {
        Timber.i("stop")
        if(webRtcController.isWebRtcAvailable()) {
            webRtcOLPCameraView.stop()
        } else {
            fallbackOLPCameraView.stop()
        }
    }

    /**
     * WebRTC captures the next rendered frame through a frame listener, while the fallback calls
     * takePicture; both deliver the result to the callbacks registered with addCallback.
     */
    fun takePhoto() {
        Timber.i("takePhoto")
        if(webRtcController.isWebRtcAvailable()) {
            webRtcOLPCameraView.takePhoto()
        } else {
            fallbackOLPCameraView.takePicture()
        }
    }

    fun removeCallback(cameraViewCallback: PreviewCallbacks) {
        Timber.i("removeCallback")
        if(webRtcController.isWebRtcAvailable()) {
            webRtcOLPCameraView.removeCallback(cameraViewCallback)
        } else {
            fallbackOLPCameraView.removeCallback(cameraViewCallback)
        }
    }

    override fun onAttachedToWindow() {
        Timber.d("onAttachedToWindow")
        // super runs first, so the view is attached before its surfaces are shown.
        super.onAttachedToWindow()
        onViewVisible()
    }

    override fun onDetachedFromWindow() {
        Timber.d("onDetachedFromWindow")
        // Hiding runs before super, while the view and its children are still attached.
        onViewHidden()
        super.onDetachedFromWindow()
    }
}
