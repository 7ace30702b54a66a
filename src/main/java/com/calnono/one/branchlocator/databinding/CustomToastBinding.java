/*
 * Binds the custom_toast layout, a LinearLayout root holding an image and a title view. inflate
 * creates the tree and passes it to bind. bind looks the image up first and the title second, and
 * the first one missing raises a NullPointerException naming its ID. A binding that is returned
 * therefore holds both children.
 */
package com.calnono.one.branchlocator.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.branchlocator.AppResources;
import com.calnono.one.branchlocator.BLTextView;

public final class CustomToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView toastImage;

  @NonNull
  public final BLTextView toastTitle;

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind; adding it to parent is done separately
    // and only when attachToParent is true, with parent then required to be non-null.
    View root = inflater.inflate(AppResources.layout.custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private CustomToastBinding(@NonNull LinearLayout rootView, @NonNull ImageView toastImage,
      @NonNull BLTextView toastTitle) {
    this.rootView = rootView;
    this.toastImage = toastImage;
    this.toastTitle = toastTitle;
  }

  @NonNull
  public static CustomToastBinding bind(@NonNull View rootView) {
    int toastImageViewId = AppResources.ViewIds.toast_image;
    ImageView toastImage = ViewBindings.findChildViewById(rootView, toastImageViewId);
    // If the image is missing the title is never checked, so when both are absent the error names
    // toast_image.
    if (toastImage == null) {
      String missingId = rootView.getResources().getResourceName(toastImageViewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    int toastTitleViewId = AppResources.ViewIds.toast_title;
    // Searched among the root's descendants only; the root itself is never matched.
    BLTextView toastTitle = ViewBindings.findChildViewById(rootView, toastTitleViewId);
    if (toastTitle == null) {
      String missingId = rootView.getResources().getResourceName(toastTitleViewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a LinearLayout root and throws ClassCastException otherwise.
    return new CustomToastBinding((LinearLayout) rootView, toastImage, toastTitle);
  }
}
