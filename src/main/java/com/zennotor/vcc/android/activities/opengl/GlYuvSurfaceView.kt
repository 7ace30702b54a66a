package com.zennotor.vcc.android.activities.opengl

import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet

/**
 * The consultant's video surface (layout opengl_surface_view). Frames are drawn by the renderer
 * given to setGlRenderer, only when a new frame or a clear arrives; frames that come before a
 * renderer is set are dropped.
 */
class GlYuvSurfaceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    GLSurfaceView(context, attrs) {

    private var glRenderer: IGlYuvRenderer? = null

    fun setGlRenderer(renderer: IGlYuvRenderer) {
        if (glRenderer != null) return
        glRenderer = renderer
        setEGLContextClientVersion(2)
        setRenderer(renderer)
        renderMode = RENDERMODE_WHEN_DIRTY
    }

    fun renderFrame(frame: ByteArray, width: Int, height: Int) {
        val renderer = glRenderer ?: return
        renderer.reloadFrame(frame, width, height)
        requestRender()
    }

    fun clearFrame() {
        val renderer = glRenderer ?: return
        renderer.clearFrame()
        requestRender()
    }
}
