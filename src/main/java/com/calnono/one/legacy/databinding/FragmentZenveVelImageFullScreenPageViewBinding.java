/*
 * Gives typed, final references to the views of the layout
 * LayoutIds.fragmentZenveVelImageFullScreenPageView: a RelativeLayout root holding one ImageView.
 * inflate inflates the layout without attaching it, adds it to parent if asked, and calls bind.
 * bind finds the image by id or throws with that id's resource name.
 */
package com.calnono.one.legacy.databinding;

import app.resids.ResourceIds;
import app.resids.LayoutIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class FragmentZenveVelImageFullScreenPageViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  private FragmentZenveVelImageFullScreenPageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZenveVelImageFullScreenPageViewBinding inflate(@NonNull
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZenveVelImageFullScreenPageViewBinding inflate(@NonNull
      LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the layout root and not the parent.
    View root = inflater.inflate(LayoutIds.fragmentZenveVelImageFullScreenPageView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZenveVelImageFullScreenPageViewBinding bind(@NonNull View rootView) {
    // The image is the only required child, so a missing image throws directly without a labeled
    // block.
    int id = ResourceIds.zenveVelImageFullScreenImage;
    ImageView image = ViewBindings.findChildViewById(rootView, id);
    if (image == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Requires a RelativeLayout root. Any other type fails this cast with ClassCastException.
    return new FragmentZenveVelImageFullScreenPageViewBinding((RelativeLayout) rootView, image);
  }
}
