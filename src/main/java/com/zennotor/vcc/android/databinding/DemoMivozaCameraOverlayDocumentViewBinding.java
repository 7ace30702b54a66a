/*
 * Gives typed access to the demoMivozaCameraOverlayDocumentView layout, a ConstraintLayout root
 * around a DocumentCameraPreviewMask. Either inflate overload passes the inflated root to bind.
 * bind requires the mask to be found by ID, then casts the root and keeps it both as the private
 * root and as legacyDemoMivozaCameraOverlayDocumentViewLayout.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.widget.mivoza.DocumentCameraPreviewMask;

public final class DemoMivozaCameraOverlayDocumentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DocumentCameraPreviewMask demoOlpDocumentCameraPreview;

  /**
   * Holds the root itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout legacyDemoMivozaCameraOverlayDocumentViewLayout;

  private DemoMivozaCameraOverlayDocumentViewBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull DocumentCameraPreviewMask demoOlpDocumentCameraPreview,
      @NonNull ConstraintLayout legacyDemoMivozaCameraOverlayDocumentViewLayout) {
    this.rootView = rootView;
    this.demoOlpDocumentCameraPreview = demoOlpDocumentCameraPreview;
    this.legacyDemoMivozaCameraOverlayDocumentViewLayout = legacyDemoMivozaCameraOverlayDocumentViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoMivozaCameraOverlayDocumentViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoMivozaCameraOverlayDocumentViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns this layout's root instead of parent;
    // attachment, when requested, is done just below.
    View root = inflater.inflate(LayoutIds.demoMivozaCameraOverlayDocumentView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoMivozaCameraOverlayDocumentViewBinding bind(
      @NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Only one lookup can fail, so whenever the block is left early, id is
    // ViewIds.demoOlpDocumentCameraPreview.
    missingId: {
      id = ViewIds.demoOlpDocumentCameraPreview;
      DocumentCameraPreviewMask demoOlpDocumentCameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (demoOlpDocumentCameraPreview == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since ViewBindings.findChildViewById looks only
      // below it; both root arguments of the constructor receive this same instance.
      ConstraintLayout legacyDemoMivozaCameraOverlayDocumentViewLayout = (ConstraintLayout) rootView;

      return new DemoMivozaCameraOverlayDocumentViewBinding((ConstraintLayout) rootView,
          demoOlpDocumentCameraPreview, legacyDemoMivozaCameraOverlayDocumentViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
