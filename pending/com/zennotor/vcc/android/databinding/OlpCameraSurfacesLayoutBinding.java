/*
 * Wraps a ConstraintLayout that contains a CameraView, a ScreenDebugView and a
 * WebRtcOLPCameraView, each stored in a public final field. The inflate overloads load
 * LayoutIds.olpCameraSurfacesLayout and pass the result to bind. Code that already has a root view
 * can call bind itself. bind checks the three children in a fixed order and throws on the first
 * one it cannot find, so every binding it returns holds three non-null views.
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
import com.zennotor.vcc.android.activities.mivoza.WebRtcOLPCameraView;
import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.view.debugview.ScreenDebugView;

public final class OlpCameraSurfacesLayoutBinding implements ViewBinding {
  /**
   * The view that was given to bind, kept as a ConstraintLayout; getRoot returns exactly this
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CameraView fallbackOlpCameraView;

  @NonNull
  public final ScreenDebugView videoAgentHostOnscreenDebugView;

  @NonNull
  public final WebRtcOLPCameraView webrtcOlpCameraView;

  private OlpCameraSurfacesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraView fallbackOlpCameraView,
      @NonNull ScreenDebugView videoAgentHostOnscreenDebugView,
      @NonNull WebRtcOLPCameraView webrtcOlpCameraView) {
    this.rootView = rootView;
    this.fallbackOlpCameraView = fallbackOlpCameraView;
    this.videoAgentHostOnscreenDebugView = videoAgentHostOnscreenDebugView;
    this.webrtcOlpCameraView = webrtcOlpCameraView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OlpCameraSurfacesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent without attaching, so the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OlpCameraSurfacesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the root is not attached here. With attachToParent
    // true and a null parent, the addView call below throws.
    View root = inflater.inflate(LayoutIds.olpCameraSurfacesLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OlpCameraSurfacesLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Reaching the closing brace of this block only happens through break. id still holds the
    // failing lookup: for example, a missing WebRtcOLPCameraView leaves id at
    // ViewIds.webrtcOlpCameraView.
    missingId: {
      id = ViewIds.fallbackOlpCameraView;
      CameraView fallbackOlpCameraView = ViewBindings.findChildViewById(rootView, id);
      if (fallbackOlpCameraView == null) {
        break missingId;
      }

      id = ViewIds.videoAgentHostOnscreenDebugView;
      ScreenDebugView videoAgentHostOnscreenDebugView = ViewBindings.findChildViewById(rootView, id);
      if (videoAgentHostOnscreenDebugView == null) {
        break missingId;
      }

      id = ViewIds.webrtcOlpCameraView;
      WebRtcOLPCameraView webrtcOlpCameraView = ViewBindings.findChildViewById(rootView, id);
      if (webrtcOlpCameraView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new OlpCameraSurfacesLayoutBinding((ConstraintLayout) rootView,
          fallbackOlpCameraView, videoAgentHostOnscreenDebugView, webrtcOlpCameraView);
    }
    // Resolves id to its resource name for the message. This path runs only after one of the three
    // lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
