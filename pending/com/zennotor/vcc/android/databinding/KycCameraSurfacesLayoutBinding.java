/*
 * Wraps a ConstraintLayout that holds three required views: a CameraView, a ScreenDebugView and a
 * WebRtcKycCameraView, each kept in a public final field. Both inflate overloads load
 * LayoutIds.kycCameraSurfacesLayout and then hand the root to bind. Code that already has an
 * inflated root calls bind directly. bind finds every child by its ViewIds entry and throws if any
 * one is absent, so a binding that is returned always has all three views set.
 */
package com.zennotor.vcc.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennotor.libraries.cameraview.library.src.main.java.com.google.android.cameraview.CameraView;
import com.zennotor.vcc.android.activities.kyc.WebRtcKycCameraView;
import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.view.debugview.ScreenDebugView;

public final class KycCameraSurfacesLayoutBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, cast to ConstraintLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CameraView fallbackKycCameraView;

  @NonNull
  public final ScreenDebugView videoAgentHostOnscreenDebugView;

  @NonNull
  public final WebRtcKycCameraView webrtcKycCameraView;

  private KycCameraSurfacesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraView fallbackKycCameraView,
      @NonNull ScreenDebugView videoAgentHostOnscreenDebugView,
      @NonNull WebRtcKycCameraView webrtcKycCameraView) {
    this.rootView = rootView;
    this.fallbackKycCameraView = fallbackKycCameraView;
    this.videoAgentHostOnscreenDebugView = videoAgentHostOnscreenDebugView;
    this.webrtcKycCameraView = webrtcKycCameraView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KycCameraSurfacesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycCameraSurfacesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while false keeps the
    // root detached until the next step. When attachToParent is true, parent must not be null,
    // because addView is called on it.
    View root = inflater.inflate(LayoutIds.kycCameraSurfacesLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycCameraSurfacesLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break leaves this labeled block, skips the return and reaches the error path while id
    // still holds the lookup that failed. For example, if the CameraView is found but the debug
    // view is not, id equals ViewIds.videoAgentHostOnscreenDebugView at that point.
    missingId: {
      id = ViewIds.fallbackKycCameraView;
      CameraView fallbackKycCameraView = ViewBindings.findChildViewById(rootView, id);
      if (fallbackKycCameraView == null) {
        break missingId;
      }

      id = ViewIds.videoAgentHostOnscreenDebugView;
      ScreenDebugView videoAgentHostOnscreenDebugView = ViewBindings.findChildViewById(rootView, id);
      if (videoAgentHostOnscreenDebugView == null) {
        break missingId;
      }

      id = ViewIds.webrtcKycCameraView;
      WebRtcKycCameraView webrtcKycCameraView = ViewBindings.findChildViewById(rootView, id);
      if (webrtcKycCameraView == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout, even if all three
      // children were found.
      return new KycCameraSurfacesLayoutBinding((ConstraintLayout) rootView,
          fallbackKycCameraView, videoAgentHostOnscreenDebugView, webrtcKycCameraView);
    }
    // Converts the numeric id into its resource name, so the exception message names the layout
    // entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
