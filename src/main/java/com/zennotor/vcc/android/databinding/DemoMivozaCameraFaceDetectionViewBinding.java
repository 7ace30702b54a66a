/*
 * Gives typed access to the demoMivozaCameraFaceDetectionView layout, whose ConstraintLayout root
 * wraps an image view used as a mask. bind, reached from either inflate, finds the mask by ID and
 * then casts the root. It stores the root both as the private root and as
 * faceDetectionMaskContainer. A missing mask raises an exception naming its ID.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.LayoutIds;

public final class DemoMivozaCameraFaceDetectionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView faceDetectionMask;

  /**
   * Same instance as the root returned by getRoot; it is not looked up by ID.
   */
  @NonNull
  public final ConstraintLayout faceDetectionMaskContainer;

  private DemoMivozaCameraFaceDetectionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView faceDetectionMask,
      @NonNull ConstraintLayout faceDetectionMaskContainer) {
    this.rootView = rootView;
    this.faceDetectionMask = faceDetectionMask;
    this.faceDetectionMaskContainer = faceDetectionMaskContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoMivozaCameraFaceDetectionViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoMivozaCameraFaceDetectionViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below so that the inflater returns the layout root rather
    // than parent.
    View root = inflater.inflate(LayoutIds.demoMivozaCameraFaceDetectionView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoMivozaCameraFaceDetectionViewBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.faceDetectionMask;
      ImageView faceDetectionMask = ViewBindings.findChildViewById(rootView, id);
      if (faceDetectionMask == null) {
        break missingId;
      }

      // Cast rather than looked up, since ViewBindings.findChildViewById does not match the root
      // itself; because this comes after the mask check, a root of another class with no mask
      // reports the missing ID instead of throwing ClassCastException.
      ConstraintLayout faceDetectionMaskContainer = (ConstraintLayout) rootView;

      return new DemoMivozaCameraFaceDetectionViewBinding((ConstraintLayout) rootView,
          faceDetectionMask, faceDetectionMaskContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
