/*
 * The contract for giving a renderer a labelled remote video surface and its render dimensions,
 * with or without crop offsets.
 */
package com.zennotor.vcc.android

import android.view.SurfaceView

interface VideoSurfaceRenderer<T : SurfaceView?> {
    fun setRemoteSurface(surface: T, label: String)
    fun setRenderViewDimensions(surfaceWidth: Int, surfaceHeight: Int)
    fun setRenderViewDimensions(surfaceWidth: Int, surfaceHeight: Int, visibleWidthStart: Int, cutPaddingEnd: Int)
}
