/*
 * Picks one of two inflated SurfaceViews for the client video and hands it to the injected
 * VideoSession. Setting visibility to VISIBLE chooses the WebRTC surface when the controller
 * reports WebRTC available, otherwise the fallback, shows it and attaches it. Any other visibility
 * detaches the last chosen surface.
 */
package com.zennotor.vcc.android.activities.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.di.init.InjectionHolder
import app.video.session.VideoSession
import com.zennotor.util.extensions.findRequiredView
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.webrtc.WebRtcController
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import timber.log.Timber

class VideoClientSurfacesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val webRtcClientSurface: SurfaceView by findRequiredView(ViewIds.webRtcClientSurface)
    private val fallbackClientSurface: SurfaceView by findRequiredView(ViewIds.fallbackClientSurface)

    /**
     * Surface picked by the last attachVideoSurfaces call; it stays null until the view is first
     * shown, so attaching or detaching does nothing before then.
     */
    private var clientSurface: SurfaceView? = null

    lateinit var videoComponent: VideoSession
    lateinit var webRtcController: WebRtcController
    lateinit var clientApplicationConfigurationProvider: IClientApplicationConfigurationProvider

    val isUsingFrontCamera
        get() = videoComponent.isUsingFrontCamera

    init {
        // Injection runs before inflation, so the lateinit fields are set before any later
        // visibility change uses them.
        InjectionHolder.getUiComponent().inject(this)
        LayoutInflater.from(context).inflate(LayoutIds.videoClientSurfacesView, this, true)
    }

    fun onViewVisible() {
        Timber.d("onViewVisible")
        attachVideoSurfaces()
        setupDependencies()
    }

    fun onViewHidden() {
        Timber.d("onViewHidden")
        clientSurface?.let {
            videoComponent.detachClientView(it)
        }
    }

    /**
     * Each VISIBLE call picks and attaches a surface again, even if the view is already visible;
     * GONE and INVISIBLE both detach.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        when (visibility) {
            View.VISIBLE -> {
                onViewVisible()
            }
            else -> {
                onViewHidden()
            }
        }
    }

    private fun setupDependencies() {
        Timber.d("setupDependencies")
        attachClientView()
    }

    private fun attachClientView() {
        clientSurface?.let {
            videoComponent.attachClientView(it)
        }
    }

    private fun attachVideoSurfaces() {
        Timber.d("attachVideoSurfaces")
        val target = if(webRtcController.isWebRtcAvailable()) {
            webRtcClientSurface
        } else {
            fallbackClientSurface
        }
        clientSurface = target
        // The surface not picked keeps its current visibility.
        target.visibility = View.VISIBLE
    }

    fun validateClientView(viewVisible: Boolean) {
        Timber.d("validateClientView, viewVisible:$viewVisible")
        // Only toggles the chosen surface between VISIBLE and GONE; it does not attach it to or
        // detach it from the session.
        clientSurface?.visibility = if (viewVisible) View.VISIBLE else View.GONE
    }
}
