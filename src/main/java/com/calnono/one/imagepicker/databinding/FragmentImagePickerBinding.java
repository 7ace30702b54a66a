/*
 * Wraps a layout whose root is a FrameLayout with no named children. inflate builds it from
 * ImagePickerLayoutIds.fragmentImagePicker, and bind only checks and casts the root. Anything
 * placed inside the FrameLayout has to be reached through getRoot.
 */
package com.calnono.one.imagepicker.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import imagepicker.ImagePickerLayoutIds;

public final class FragmentImagePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public static FragmentImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ImagePickerLayoutIds.fragmentImagePicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagePickerBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only failure bind reports itself. A root that
    // is not a FrameLayout throws ClassCastException on the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentImagePickerBinding((FrameLayout) rootView);
  }

  private FragmentImagePickerBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
