/*
 * Binds the webrtc_surface_view layout, a single SurfaceViewRenderer with no children to look up;
 * inflate produces the view and bind wraps it in this binding.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennotor.vcc.android.LayoutIds;

import org.webrtc.SurfaceViewRenderer;

public final class WebrtcSurfaceViewBinding implements ViewBinding {
    private final SurfaceViewRenderer rootView;

    public final SurfaceViewRenderer webRtcVideoSurface;

    public static WebrtcSurfaceViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static WebrtcSurfaceViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean z) {
        // The parent only lends layout params here. The view joins viewGroup through addView when
        // z is true, which then needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(LayoutIds.webrtc_surface_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public SurfaceViewRenderer getRoot() {
        return this.rootView;
    }

    public static WebrtcSurfaceViewBinding bind(View view) {
        if (view != null) {
            SurfaceViewRenderer surfaceViewRenderer = (SurfaceViewRenderer) view;
            // rootView and webRtcVideoSurface end up as the same renderer object, since the layout
            // root is the surface itself.
            return new WebrtcSurfaceViewBinding(surfaceViewRenderer, surfaceViewRenderer);
        }
        throw new NullPointerException("rootView");
    }

    private WebrtcSurfaceViewBinding(SurfaceViewRenderer rootView, SurfaceViewRenderer webRtcVideoSurface) {
        this.rootView = rootView;
        this.webRtcVideoSurface = webRtcVideoSurface;
    }
}
