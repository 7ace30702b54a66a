/*
 * Tracks the SurfaceView used for the local video preview and forwards its create, change and
 * destroy events to registered listeners. setLocalSurface stores the view and hooks this object
 * into the view's SurfaceHolder. Each SurfaceHolder callback then calls notifySurfaceAction, which
 * wraps the current holder and the action in a LabelValue for every listener. The listener list
 * only grows.
 */
package com.zennotor.vcc.android

import android.view.SurfaceHolder
import android.view.SurfaceView
import com.zennotor.util.Action1
import com.zennotor.vcc.shared.media.video.IVideoPreviewRenderer
import com.zennotor.vcc.shared.media.video.IVideoPreviewRenderer.SurfaceAction
import common.LabelValue
import injection.config.AppScope
import timber.log.Timber

@AppScope
internal class VideoPreviewSurfaceRenderer : IVideoPreviewSurfaceRenderer, SurfaceHolder.Callback {

    private var surfaceView: SurfaceView? = null
    /**
     * Listeners are kept in the order they were added and are called in that order; the same
     * listener added twice is called twice.
     */
    private val surfaceActionListeners = mutableListOf<Action1<LabelValue<SurfaceHolder, SurfaceAction>>>()

    private fun notifySurfaceAction(action: SurfaceAction) {
        // Does nothing while no surface has been set. Listeners receive the stored view's holder,
        // not the holder passed into the callback.
        getLocalSurface()?.also { surface ->
            surfaceActionListeners.forEach {
                it.call(LabelValue(surface.holder, action))
            }
        }
    }

    override fun getLocalSurface(): SurfaceView? = surfaceView

    override fun getPreviewSurface(): SurfaceView? = getLocalSurface()

    override fun isPreviewSurfaceAvailable(): Boolean {
        return getLocalSurface() != null
    }

    override fun registerForPreviewSurfaceChange(listener: Action1<LabelValue<SurfaceHolder, SurfaceAction>>) {
        Timber.d("Registering for preview surface change")
        surfaceActionListeners.add(listener)
    }

    override fun setLocalSurface(surface: SurfaceView) {
        surfaceView = surface
        Timber.d("Setting new video preview surface holder")

        getLocalSurface()?.also {
            // Removing before adding keeps this callback registered only once when the same
            // surface is set again.
            it.holder.removeCallback(this)
            it.holder.addCallback(this)
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, w: Int, h: Int) {
        Timber.d("Video preview surface changed, w: $w, h: $h")
        notifySurfaceAction(IVideoPreviewRenderer.SurfaceAction.CHANGE)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        Timber.d("Video preview surface created")
        notifySurfaceAction(IVideoPreviewRenderer.SurfaceAction.CREATE)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        Timber.d("Video preview surface destroyed")
        notifySurfaceAction(IVideoPreviewRenderer.SurfaceAction.DESTROY)
    }
}
