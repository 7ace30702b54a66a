/*
 * Binds a carousel item whose root is a FrameLayout rather than a ConstraintLayout. inflate builds
 * it from ResourceIds.oneProductsHomeCarouselItem, and bind finds the single TextView with
 * ViewIds.carouselLabelText, exposed as labelText.
 */
package com.calnono.one.helloworld.ui.databinding;

import resourceids.ResourceIds;
import resourceids.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class OneProductsHomeCarouselItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView labelText;

  @NonNull
  public static OneProductsHomeCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneProductsHomeCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.oneProductsHomeCarouselItem, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since the inflater call above never attaches on its own.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneProductsHomeCarouselItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    int id;
    missingId: {
      id = ViewIds.carouselLabelText;
      // findChildViewById checks descendants only, so the label must be a child inside the
      // FrameLayout, not the root itself.
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a ConstraintLayout or any other root throws
      // ClassCastException.
      return new OneProductsHomeCarouselItemBinding((FrameLayout) rootView, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of carouselLabelText, the only ID this method can
    // report.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private OneProductsHomeCarouselItemBinding(@NonNull FrameLayout root,
      @NonNull TextView labelText) {
    this.root = root;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
