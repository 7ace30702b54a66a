/*
 * Gives typed access to the demoMivozaDocumentVerificationView layout, whose root is a
 * DemoOLPDocumentVerificationView with a preview mask and two image buttons beneath it. inflate
 * passes the inflated root to bind. bind finds the three children by ID in a fixed order and
 * throws, naming the first one missing. The root is only cast, after all lookups succeed.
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

import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.view.mivoza.DemoOLPDocumentVerificationView;
import com.zennotor.vcc.android.widget.mivoza.DocumentCameraPreviewMask;

public final class DemoMivozaDocumentVerificationViewBinding implements ViewBinding {
  @NonNull
  private final DemoOLPDocumentVerificationView rootView;

  /**
   * Found under the same ID constant the camera binding uses for its overlay view, but typed here
   * as DocumentCameraPreviewMask, so the view this layout places under that ID must be of that
   * class or bind throws ClassCastException.
   */
  @NonNull
  public final DocumentCameraPreviewMask demoMivozaCameraViewCameraOverlayView;

  @NonNull
  public final ImageButton demoMivozaCameraViewCamerasButton;

  @NonNull
  public final ImageButton demoMivozaCameraViewCloseButton;

  private DemoMivozaDocumentVerificationViewBinding(
      @NonNull DemoOLPDocumentVerificationView rootView,
      @NonNull DocumentCameraPreviewMask demoMivozaCameraViewCameraOverlayView,
      @NonNull ImageButton demoMivozaCameraViewCamerasButton,
      @NonNull ImageButton demoMivozaCameraViewCloseButton) {
    this.rootView = rootView;
    this.demoMivozaCameraViewCameraOverlayView = demoMivozaCameraViewCameraOverlayView;
    this.demoMivozaCameraViewCamerasButton = demoMivozaCameraViewCamerasButton;
    this.demoMivozaCameraViewCloseButton = demoMivozaCameraViewCloseButton;
  }

  @Override
  @NonNull
  public DemoOLPDocumentVerificationView getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoMivozaDocumentVerificationViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoMivozaDocumentVerificationViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the layout root comes back rather than parent; when
    // attachToParent is set, the root is added to parent just below.
    View root = inflater.inflate(LayoutIds.demoMivozaDocumentVerificationView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoMivozaDocumentVerificationViewBinding bind(
      @NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Any break here leaves id at the failed lookup; with the mask present and the cameras button
    // absent, the message names ViewIds.demoMivozaCameraViewCamerasButton and the close button is
    // never checked.
    missingId: {
      id = ViewIds.demoMivozaCameraViewCameraOverlayView;
      DocumentCameraPreviewMask demoMivozaCameraViewCameraOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (demoMivozaCameraViewCameraOverlayView == null) {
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

      // The root cast happens only once all three children exist, so a wrong root class combined
      // with a missing child reports the missing ID instead of a ClassCastException.
      return new DemoMivozaDocumentVerificationViewBinding((DemoOLPDocumentVerificationView) rootView, demoMivozaCameraViewCameraOverlayView, demoMivozaCameraViewCamerasButton, demoMivozaCameraViewCloseButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
