/*
 * A VideoSurfaceRenderer for GlYuvSurfaceView that accepts byte frames with their width and height
 * and can clear them.
 */
package com.zennotor.vcc.android;

import com.zennotor.vcc.android.activities.opengl.GlYuvSurfaceView;

public interface FrameRenderer extends VideoSurfaceRenderer<GlYuvSurfaceView> {

    void renderFrame(byte[] data, int width, int height);

    void clearFrame();
}
