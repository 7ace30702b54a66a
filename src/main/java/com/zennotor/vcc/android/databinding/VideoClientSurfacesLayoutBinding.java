/*
 * Binds a layout that holds two camera surfaces side by side, a plain SurfaceView and a WebRTC
 * SurfaceViewRenderer, under a ConstraintLayout root. The inflate methods build it detached and
 * optionally attach it, then bind resolves both surfaces by id in a labeled block. The first one
 * that is missing is named in a thrown NullPointerException, so a binding, once created, always
 * has both surfaces.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;

import org.webrtc.SurfaceViewRenderer;

public final class VideoClientSurfacesLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This surface is required even in a flow that only renders through the WebRTC renderer, because
   * bind fails without it.
   */
  @NonNull
  public final SurfaceView clientCameraSurfaceNew;

  /**
   * This field holds the WebRTC renderer view. Its setup and release are left to the caller, since
   * this binding only stores the reference.
   */
  @NonNull
  public final SurfaceViewRenderer clientCameraSurfaceWebrtcNew;

  private VideoClientSurfacesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SurfaceView clientCameraSurfaceNew,
      @NonNull SurfaceViewRenderer clientCameraSurfaceWebrtcNew) {
    this.rootView = rootView;
    this.clientCameraSurfaceNew = clientCameraSurfaceNew;
    this.clientCameraSurfaceWebrtcNew = clientCameraSurfaceWebrtcNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoClientSurfacesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoClientSurfacesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and bind receives the new root. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.VIDEO_CLIENT_SURFACES_LAYOUT, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoClientSurfacesLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // The plain surface is checked first, so if both are absent the error names it rather than
      // the renderer.
      id = ViewIds.CLIENT_CAMERA_SURFACE_NEW;
      SurfaceView clientCameraSurfaceNew =
          (SurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (clientCameraSurfaceNew == null) {
        break missingId;
      }

      id = ViewIds.CLIENT_CAMERA_SURFACE_WEBRTC_NEW;
      SurfaceViewRenderer clientCameraSurfaceWebrtcNew =
          (SurfaceViewRenderer) ViewBindings.findChildViewById(rootView, id);
      if (clientCameraSurfaceWebrtcNew == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even though both
      // surfaces were found.
      return new VideoClientSurfacesLayoutBinding((ConstraintLayout) rootView,
          clientCameraSurfaceNew, clientCameraSurfaceWebrtcNew);
    }
    // The id left over from the failed lookup is turned into its resource name for the message. An
    // id unknown to these resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
