/*
 * Binds the views of the video_consultant_surfaces_layout layout to typed fields. inflate creates
 * the view tree and hands it to bind, which looks up each required child by its id and then builds
 * the binding through the private constructor. The root is a ConstraintLayout that is also exposed
 * as videoConsultantSurfaces. The children are a GlYuvSurfaceView, two WebRTC
 * SurfaceViewRenderers, a split Guideline, two ScreenDebugViews and a ZoomableLayout. All fields
 * are final and set once, so each binding describes exactly one inflated tree.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zennotor.libraries.zoomableconstraintlayout.ZoomableLayout;
import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.activities.opengl.GlYuvSurfaceView;
import com.zennotor.vcc.android.view.debugview.ScreenDebugView;

import org.webrtc.SurfaceViewRenderer;

public final class VideoConsultantSurfacesLayoutBinding implements ViewBinding {
    /**
     * Same object as videoConsultantSurfaces, because bind passes the one cast root view to both
     * constructor parameters.
     */
    private final ConstraintLayout rootView;

    /**
     * Holds the child found under consultant_video_surface_new; the two renderer fields below map
     * to the webrtc guest and host ids in the same way.
     */
    public final GlYuvSurfaceView alreFenSurfaceNew;

    public final SurfaceViewRenderer alreFenSurfaceWebrtcGuestNew;

    public final SurfaceViewRenderer alreFenSurfaceWebrtcHostNew;

    public final Guideline splitGuideline;

    public final ScreenDebugView videoAgentGuestOnscreenDebugView;

    public final ScreenDebugView videoAgentHostOnscreenDebugView;

    public final ConstraintLayout videoConsultantSurfaces;

    public final ZoomableLayout zoomableContainer;

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is left
     * unattached.
     */
    public static VideoConsultantSurfacesLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static VideoConsultantSurfacesLayoutBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here, so the parent only supplies layout params and
        // attaching is left to the explicit addView below. When z is true, viewGroup must be
        // non-null or addView throws a NullPointerException.
        View inflate = layoutInflater.inflate(LayoutIds.video_consultant_surfaces_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Looks up the six children in a fixed order, with each check nested so that the first missing
     * one stops the chain. Before each lookup, i is set to that view's id, so when the chain falls
     * through, i still names the absent view. For example, if the guideline is missing, i is
     * split_guideline and the exception message ends with that id's resource name. The root itself
     * is not looked up; it is cast to ConstraintLayout, which throws ClassCastException for any
     * other root type.
     */
    public static VideoConsultantSurfacesLayoutBinding bind(View view) {
        int i = ViewIds.consultant_video_surface_new;
        GlYuvSurfaceView glYuvSurfaceView = (GlYuvSurfaceView) ViewBindings.findChildViewById(view, i);
        if (glYuvSurfaceView != null) {
            i = ViewIds.consultant_video_surface_webrtc_guest_new;
            SurfaceViewRenderer surfaceViewRenderer = (SurfaceViewRenderer) ViewBindings.findChildViewById(view, i);
            if (surfaceViewRenderer != null) {
                i = ViewIds.consultant_video_surface_webrtc_host_new;
                SurfaceViewRenderer surfaceViewRenderer2 = (SurfaceViewRenderer) ViewBindings.findChildViewById(view, i);
                if (surfaceViewRenderer2 != null) {
                    i = ViewIds.split_guideline;
                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, i);
                    if (guideline != null) {
                        i = ViewIds.video_agent_guest_onscreen_debug_view;
                        ScreenDebugView screenDebugView = (ScreenDebugView) ViewBindings.findChildViewById(view, i);
                        if (screenDebugView != null) {
                            i = ViewIds.video_agent_host_onscreen_debug_view;
                            ScreenDebugView screenDebugView2 = (ScreenDebugView) ViewBindings.findChildViewById(view, i);
                            if (screenDebugView2 != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                i = ViewIds.zoomable_container;
                                ZoomableLayout zoomableLayout = (ZoomableLayout) ViewBindings.findChildViewById(view, i);
                                if (zoomableLayout != null) {
                                    return new VideoConsultantSurfacesLayoutBinding(
                                            constraintLayout, glYuvSurfaceView,
                                            surfaceViewRenderer, surfaceViewRenderer2,
                                            guideline, screenDebugView, screenDebugView2,
                                            constraintLayout, zoomableLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returns null. getResourceName turns the int id into its name
        // for the message, so a partial binding is never returned.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Private, so bind is the only way to build one; it stores each argument without checks and
     * relies on bind to have rejected nulls.
     */
    private VideoConsultantSurfacesLayoutBinding(
            ConstraintLayout root,
            GlYuvSurfaceView alreFenSurfaceNew,
            SurfaceViewRenderer alreFenSurfaceWebrtcGuestNew,
            SurfaceViewRenderer alreFenSurfaceWebrtcHostNew,
            Guideline splitGuideline,
            ScreenDebugView videoAgentGuestOnscreenDebugView,
            ScreenDebugView videoAgentHostOnscreenDebugView,
            ConstraintLayout videoConsultantSurfaces,
            ZoomableLayout zoomableContainer) {
        this.rootView = root;
        this.alreFenSurfaceNew = alreFenSurfaceNew;
        this.alreFenSurfaceWebrtcGuestNew = alreFenSurfaceWebrtcGuestNew;
        this.alreFenSurfaceWebrtcHostNew = alreFenSurfaceWebrtcHostNew;
        this.splitGuideline = splitGuideline;
        this.videoAgentGuestOnscreenDebugView = videoAgentGuestOnscreenDebugView;
        this.videoAgentHostOnscreenDebugView = videoAgentHostOnscreenDebugView;
        this.videoConsultantSurfaces = videoConsultantSurfaces;
        this.zoomableContainer = zoomableContainer;
    }
}
