/*
 * Gives typed access to the demoMivozaCameraView layout, whose root is itself a DemoOLPCameraView.
 * The inflate overloads inflate the layout and pass its root to bind, which casts the root and
 * looks up eight child views by ID. If all are found it returns a binding holding the root and
 * children; otherwise it throws, naming the first absent ID in lookup order. The root is exposed
 * twice, through getRoot and through the public demoOlpCameraView field.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennotor.vcc.android.activities.initializing.ProgressWheel;
import com.zennotor.vcc.android.activities.mivoza.DemoOLPCameraSurfacesView;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.view.mivoza.DemoOLPCameraOverlayView;
import com.zennotor.vcc.android.view.mivoza.DemoOLPCameraView;

public final class DemoMivozaCameraViewBinding implements ViewBinding {
  /**
   * Same object as demoOlpCameraView; both come from casting the root passed to bind.
   */
  @NonNull
  private final DemoOLPCameraView rootView;

  @NonNull
  public final DemoOLPCameraView demoOlpCameraView;

  @NonNull
  public final DemoOLPCameraOverlayView demoMivozaCameraViewCameraOverlayView;

  @NonNull
  public final DemoOLPCameraSurfacesView demoMivozaCameraViewCameraSurfaceView;

  @NonNull
  public final ImageButton demoMivozaCameraViewCamerasButton;

  @NonNull
  public final ImageButton demoMivozaCameraViewCloseButton;

  @NonNull
  public final ImageButton demoMivozaCameraViewFlashButton;

  @NonNull
  public final ImageButton demoMivozaCameraViewPhotoButton;

  @NonNull
  public final ProgressWheel demoMivozaCameraViewProgressWheel;

  /**
   * Typed as a plain View, so bind accepts a view of any class under this ID.
   */
  @NonNull
  public final View demoMivozaCameraViewProgressWheelCurtain;

  private DemoMivozaCameraViewBinding(@NonNull DemoOLPCameraView rootView,
      @NonNull DemoOLPCameraView demoOlpCameraView,
      @NonNull DemoOLPCameraOverlayView demoMivozaCameraViewCameraOverlayView,
      @NonNull DemoOLPCameraSurfacesView demoMivozaCameraViewCameraSurfaceView,
      @NonNull ImageButton demoMivozaCameraViewCamerasButton,
      @NonNull ImageButton demoMivozaCameraViewCloseButton,
      @NonNull ImageButton demoMivozaCameraViewFlashButton,
      @NonNull ImageButton demoMivozaCameraViewPhotoButton,
      @NonNull ProgressWheel demoMivozaCameraViewProgressWheel,
      @NonNull View demoMivozaCameraViewProgressWheelCurtain) {
    this.rootView = rootView;
    this.demoOlpCameraView = demoOlpCameraView;
    this.demoMivozaCameraViewCameraOverlayView = demoMivozaCameraViewCameraOverlayView;
    this.demoMivozaCameraViewCameraSurfaceView = demoMivozaCameraViewCameraSurfaceView;
    this.demoMivozaCameraViewCamerasButton = demoMivozaCameraViewCamerasButton;
    this.demoMivozaCameraViewCloseButton = demoMivozaCameraViewCloseButton;
    this.demoMivozaCameraViewFlashButton = demoMivozaCameraViewFlashButton;
    this.demoMivozaCameraViewPhotoButton = demoMivozaCameraViewPhotoButton;
    this.demoMivozaCameraViewProgressWheel = demoMivozaCameraViewProgressWheel;
    this.demoMivozaCameraViewProgressWheelCurtain = demoMivozaCameraViewProgressWheelCurtain;
  }

  @Override
  @NonNull
  public DemoOLPCameraView getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoMivozaCameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoMivozaCameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater, since it would then return parent rather
    // than the root bind needs; parent still shapes the root's layout params and is attached by
    // hand below.
    View root = inflater.inflate(LayoutIds.demoMivozaCameraView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoMivozaCameraViewBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root is cast rather than looked up, because ViewBindings.findChildViewById searches
      // only the root's children and their descendants, never the root itself. This cast runs
      // before any lookup, so a root of the wrong class throws ClassCastException even when
      // children are missing.
      DemoOLPCameraView demoOlpCameraView = ((DemoOLPCameraView) rootView);
      id = ViewIds.demoMivozaCameraViewCameraOverlayView;
      // The result type is inferred from this declaration; a view found under this ID but of
      // another class throws ClassCastException instead of reaching the null check.
      DemoOLPCameraOverlayView demoMivozaCameraViewCameraOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (demoMivozaCameraViewCameraOverlayView == null) {
        break missingId;
      }

      id = ViewIds.demoMivozaCameraViewCameraSurfaceView;
      DemoOLPCameraSurfacesView demoMivozaCameraViewCameraSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (demoMivozaCameraViewCameraSurfaceView == null) {
        break missingId;
      }

      id = ViewIds.demoMivozaCameraViewCamerasButton;
      ImageButton demoMivozaCameraViewCamerasButton = ViewBindings.findChildViewById(rootView, id);
      if (demoMivozaCameraViewCamerasButton == null) {
        break missingId;
      }

      id = ViewIds.demoMivozaCameraViewCloseButton;
      ImageButton demoMivozaCameraViewCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (demoMivozaCameraViewCloseButton == null) {
        break missingId;
      }

      id = ViewIds.demoMivozaCameraViewFlashButton;
      ImageButton demoMivozaCameraViewFlashButton = ViewBindings.findChildViewById(rootView, id);
      if (demoMivozaCameraViewFlashButton == null) {
        break missingId;
      }

      id = ViewIds.demoMivozaCameraViewPhotoButton;
      ImageButton demoMivozaCameraViewPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (demoMivozaCameraViewPhotoButton == null) {
        break missingId;
      }

      id = ViewIds.demoMivozaCameraViewProgressWheel;
      ProgressWheel demoMivozaCameraViewProgressWheel = ViewBindings.findChildViewById(rootView, id);
      if (demoMivozaCameraViewProgressWheel == null) {
        break missingId;
      }

      // Last lookup; if both the progress wheel and this curtain were absent, the message would
      // name only the progress wheel, since the checks stop at the first null.
      id = ViewIds.demoMivozaCameraViewProgressWheelCurtain;
      View demoMivozaCameraViewProgressWheelCurtain = ViewBindings.findChildViewById(rootView, id);
      if (demoMivozaCameraViewProgressWheelCurtain == null) {
        break missingId;
      }

      // rootView is passed twice, once for the private root and once for demoOlpCameraView, so
      // both fields hold the same instance.
      return new DemoMivozaCameraViewBinding((DemoOLPCameraView) rootView, demoOlpCameraView, demoMivozaCameraViewCameraOverlayView, demoMivozaCameraViewCameraSurfaceView, demoMivozaCameraViewCamerasButton, demoMivozaCameraViewCloseButton, demoMivozaCameraViewFlashButton, demoMivozaCameraViewPhotoButton, demoMivozaCameraViewProgressWheel, demoMivozaCameraViewProgressWheelCurtain);
    }
    // id holds the last ID assigned before the break, which is the lookup that returned null;
    // getResourceName turns it into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
