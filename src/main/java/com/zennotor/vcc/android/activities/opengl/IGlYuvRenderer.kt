/*
 * Renderer contract for loading a frame's bytes with its size, or clearing it.
 */
package com.zennotor.vcc.android.activities.opengl

import android.opengl.GLSurfaceView

interface IGlYuvRenderer : GLSurfaceView.Renderer {
    fun reloadFrame(frame : ByteArray, width: Int, height: Int)
    fun clearFrame()
}
