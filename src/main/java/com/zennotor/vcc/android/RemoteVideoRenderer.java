/*
 * Draws remote video frames into a GlYuvSurfaceView and resizes that view on request.
 * setRemoteSurface must first store a non-null surface with type "a"; until then, every other
 * method returns without doing anything. Size changes are kept in fields and applied later by a
 * Runnable posted to the surface's main looper, while drawing and clearing go straight to the
 * surface.
 */
package com.zennotor.vcc.android;

import android.os.Handler;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zennotor.vcc.android.activities.opengl.GlYuvSurfaceView;

import javax.inject.Singleton;

@Singleton
public class RemoteVideoRenderer implements FrameRenderer {

    private GlYuvSurfaceView surface;
    private int width = 0;
    private int height = 0;
    private int leftMargin = 0;
    private int rightMargin = 0;
    private ViewGroup.LayoutParams layoutParams;
    private Handler handler;

    // Applies the stored size and margins to the surface on the main thread
    private Runnable layoutUpdater = new Runnable() {
        @Override
        public void run() {
            surface.invalidate();
            layoutParams.width = width;
            layoutParams.height = height;

            // Margins are set only for RelativeLayout parameters; with any other layout type, only
            // width and height change.
            if(layoutParams instanceof RelativeLayout.LayoutParams)
            {
                ((RelativeLayout.LayoutParams)layoutParams).leftMargin = leftMargin;
                ((RelativeLayout.LayoutParams)layoutParams).rightMargin = rightMargin;
            }

            surface.setLayoutParams(layoutParams);
        }
    };

    @Override
    public void setRenderViewDimensions(int x, int y) {
        setRenderViewDimensions(x, y, 0, 0);
    }

    @Override
    public void setRenderViewDimensions(int x, int y, int leftMargin, int rightMargin)
    {
        if (surface == null)
            return;

        this.width = x;
        this.height = y;
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;

        // The Runnable reads the fields when it runs, not when it is posted. For example, calls
        // with (640, 480) and then (320, 240) before it runs make both runs apply 320 by 240.
        handler.post(layoutUpdater);
    }
    @Override
    public void renderFrame(byte[] yuvBuffer, int width, int height) {
        if (surface == null)
            return;
        surface.renderFrame(yuvBuffer, width, height);
    }

    @Override
    public void clearFrame(){
        if (surface == null)
            return;
        surface.clearFrame();
    }

    @Override
    public void setRemoteSurface(GlYuvSurfaceView surface, String type) {
        if ("a".equals(type)) {
            this.surface = surface;
            // Passing null with type "a" clears the surface, layout parameters and handler, which
            // returns the renderer to its do-nothing state. Any other type throws and keeps the
            // previous surface.
            this.layoutParams = this.surface == null ? null : this.surface.getLayoutParams();
            this.handler = this.surface != null ? new Handler(this.surface.getContext().getMainLooper()) : null;
        } else {
            throw new IllegalArgumentException("Unsupported remote surface type:" + type);
        }
    }
}
