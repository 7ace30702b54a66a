/*
 * Binds a LinearLayout-rooted layout with two image views. Callers inflate through either overload
 * or pass an existing root to bind. bind fetches the first and then the second image by id and
 * builds the holder only if both exist; otherwise it throws with the missing id's resource name.
 */
package com.calnono.one.helloworld.ui.databinding;

import app.resourceids.ResourceIds;
import app.resourceids.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentTooltipDialogSampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView0;

  /**
   * Private; bind is the only caller, and it calls it only with two found views.
   */
  private FragmentTooltipDialogSampleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView imageView0) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageView0 = imageView0;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTooltipDialogSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTooltipDialogSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's root, not parent, comes back. A true
    // attachToParent then calls addView, which needs a non-null parent.
    View root = inflater.inflate(ResourceIds.fragment_tooltip_dialog_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTooltipDialogSampleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // A failed lookup breaks out with id still holding that view's id. If the first image is
    // absent, the second is never looked up.
    missingId: {
      id = ViewIds.tooltip_dialog_first_image;
      // findChildViewById gives null, not an exception, when no descendant carries the id.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.tooltip_dialog_second_image;
      ImageView imageView0 = ViewBindings.findChildViewById(rootView, id);
      if (imageView0 == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException for a root of another type.
      return new FragmentTooltipDialogSampleBinding((LinearLayout) rootView, imageView, imageView0
      );
    }
    // Builds the error text from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
