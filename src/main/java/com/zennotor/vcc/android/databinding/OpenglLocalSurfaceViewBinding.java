/*
 * Wraps a layout made of a single SurfaceView. The root is also exposed as surfaceViewCamera, so
 * both fields point to the same object. inflate loads LayoutIds.openglLocalSurfaceView and
 * delegates to bind, which checks only for null and the root's type.
 */
package com.zennotor.vcc.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.zennotor.vcc.android.LayoutIds;

public final class OpenglLocalSurfaceViewBinding implements ViewBinding {
  @NonNull
  private final SurfaceView rootView;

  @NonNull
  public final SurfaceView surfaceViewCamera;

  private OpenglLocalSurfaceViewBinding(@NonNull SurfaceView rootView,
      @NonNull SurfaceView surfaceViewCamera) {
    this.rootView = rootView;
    this.surfaceViewCamera = surfaceViewCamera;
  }

  @Override
  @NonNull
  public SurfaceView getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenglLocalSurfaceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenglLocalSurfaceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.openglLocalSurfaceView, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenglLocalSurfaceViewBinding bind(@NonNull View rootView) {
    // A null root is rejected here; without child lookups, no missing-id path exists.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Reuses the root as the camera surface rather than searching for a child, so
    // surfaceViewCamera and rootView are the same instance.
    SurfaceView surfaceViewCamera = (SurfaceView) rootView;

    return new OpenglLocalSurfaceViewBinding((SurfaceView) rootView, surfaceViewCamera);
  }
}
