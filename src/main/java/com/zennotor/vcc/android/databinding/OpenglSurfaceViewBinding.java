/*
 * Wraps a layout whose only view is a GlYuvSurfaceView, exposed both as the root and as
 * videoSurface. inflate loads LayoutIds.openglSurfaceView, attaches it to a parent if asked, and
 * calls bind, which rejects null and casts.
 */
package com.zennotor.vcc.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennotor.vcc.android.activities.opengl.GlYuvSurfaceView;
import com.zennotor.vcc.android.LayoutIds;

public final class OpenglSurfaceViewBinding implements ViewBinding {
  @NonNull
  private final GlYuvSurfaceView rootView;

  @NonNull
  public final GlYuvSurfaceView videoSurface;

  private OpenglSurfaceViewBinding(@NonNull GlYuvSurfaceView rootView,
      @NonNull GlYuvSurfaceView videoSurface) {
    this.rootView = rootView;
    this.videoSurface = videoSurface;
  }

  @Override
  @NonNull
  public GlYuvSurfaceView getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenglSurfaceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenglSurfaceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.openglSurfaceView, parent, false);
    // Adding to parent needs a non-null parent; passing null with attachToParent true makes
    // addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenglSurfaceViewBinding bind(@NonNull View rootView) {
    // Fails early on a null root, since no id lookup follows that could report it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // videoSurface is the root itself. A root that is not a GlYuvSurfaceView throws
    // ClassCastException.
    GlYuvSurfaceView videoSurface = (GlYuvSurfaceView) rootView;

    return new OpenglSurfaceViewBinding((GlYuvSurfaceView) rootView, videoSurface);
  }
}
