/*
 * Extends the video preview renderer with a getter and a setter for the SurfaceView used as the
 * local surface.
 */
package com.zennotor.vcc.android;

import android.view.SurfaceView;

import com.zennotor.vcc.shared.media.video.IVideoPreviewRenderer;

public interface IVideoPreviewSurfaceRenderer extends IVideoPreviewRenderer {

    void setLocalSurface( SurfaceView surfaceView);

    SurfaceView getLocalSurface();
}
